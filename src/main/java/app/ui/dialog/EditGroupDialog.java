package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.message.MessageGroupEntity;

import com.fentavo.chatgpt.R;

/**
 * Este es el dialogo para editar la descripcion del grupo
 */

public class EditGroupDialog extends DialogFragment {

    public GroupEditListener listener;
    public MessageGroupEntity group;

    public EditGroupDialog(MessageGroupEntity group) {
        this.group = group;
    }

    /**
     * The framework uses this constructor to recreate the fragment; group is then null and must be
     * set before onCreateDialog runs.
     */
    public EditGroupDialog() {}

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Verifica que la actividad anfitriona implemente la devolucion de llamada (callback)
        try {
            // The host activity must implement GroupEditListener; SaveGroupListener also casts it
            // to ActivityMainChat.
            this.listener = (GroupEditListener) context;
        } catch (ClassCastException e) {
            // La actividad no implementa el listener. Lanza una excepcion.
            throw new ClassCastException(this.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Obtenemos el inflater del contexto de la activity que se muestra
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // The parent is null because AlertDialog.Builder.setView attaches the view, so root layout
        // params from the XML are not applied.
        View view = inflater.inflate(R.layout.dialog_editar_grupo, null);

        // Obtenemos los recursos
        Resources res = getContext().getResources();

        // Obtenemos las vistas del layout
        EditText input = view.findViewById(R.id.grupoEditarET);

        // Seteamos el valor en el edittext
        input.setText(group.groupResume);

        // SaveGroupListener reads the EditText only on click, so the saved text is whatever is in
        // the field at that moment.
        builder
                .setMessage(res.getString(R.string.word_description))
                .setPositiveButton(res.getString(R.string.word_aceptar), new SaveGroupListener(this, input))
                .setNegativeButton(res.getString(R.string.word_Cancelar), new CancelDialogListener(this));

        builder.setView(view);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
