/*
 * Builds a dialog from the dialog_show_ads layout. It holds a description formatted with the
 * number 3, a close icon, a show-ads button and a buy button, and each is wired to a
 * ShowAdsButtonListener with its own action code. onAttach must run first because it stores the
 * host activity as listener, and the button handlers later cast that listener to ActivityMainChat.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fentavo.chatgpt.R;

public class ShowAdsDialog extends DialogFragment {

    public ShowAdsListener listener;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // Casts getActivity() rather than the context argument; a host that is not a
            // ShowAdsListener gets a ClassCastException naming this fragment.
            this.listener = (ShowAdsListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Obtenemos el inflater del contexto de la activity que se muestra
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // Inflated with a null parent, because AlertDialog supplies its own container once setView
        // is called.
        View view = inflater.inflate(R.layout.dialog_show_ads, null);

        // Obtenemos los botones del layout
        Button aceptarButton = view.findViewById(R.id.showAdsButton);
        Button compararButton = view.findViewById(R.id.buyButton);

        // Seteamos la descripcion del dialog
        String actual = String.format(getResources().getString(R.string.ShowAdsDialogDesc), 3);
        TextView diasGratisTV = view.findViewById(R.id.dialgoDescTV);
        diasGratisTV.setText(actual);

        // Seteamos los listener de los botones
        ImageView cruz = view.findViewById(R.id.crossIV);
        // Action codes 0, 1 and 2 select close, rewarded ad and billing in ShowAdsButtonListener.
        cruz.setOnClickListener(new ShowAdsButtonListener(this, 0));
        aceptarButton.setOnClickListener(new ShowAdsButtonListener(this, 1));
        compararButton.setOnClickListener(new ShowAdsButtonListener(this, 2));

        builder.setView(view);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
