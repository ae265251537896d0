/*
 * Starts a subscription purchase when a plan button is clicked. It stores the plan's product ID on
 * the view model. Then, if LicensePrefs reports a network, it passes the stored product details to
 * the fragment's launchPurchaseFlow; otherwise it shows the BillingNoInternet toast.
 */
package billing;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fentavo.chatgpt.R;

import h2.p_2;

import license.LicensePrefs;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BillingResponseListener listener;
    public final p_2 productDetails;
    public final int mode;


    public PurchaseClickListener(BillingResponseListener listener, p_2 productDetails, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.productDetails = productDetails;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Log.e("LOGMISFINANZAS", "Susc se setea boton ");
                // The product ID is set before the network check, so it changes even when no
                // purchase flow starts.
                listener.fragmentBilling.viewModel.selectedProductId = "chatgpt_anual_suscription";
                if (LicensePrefs.isNetworkAvailable( listener.fragmentBilling.getSafeContext())) listener.fragmentBilling.launchPurchaseFlow(productDetails);
                else {
                    Toast.makeText(listener.fragmentBilling.getSafeContext(),  listener.fragmentBilling.getResources().getString(R.string.BillingNoInternet), Toast.LENGTH_SHORT).show();
                }
                break;
            // Every mode other than 0 is treated as the weekly plan.
            default:
                Log.e("LOGMISFINANZAS", "Susc se setea boton ");
                listener.fragmentBilling.viewModel.selectedProductId = "chatgpt_semanal_suscription";
                if (LicensePrefs.isNetworkAvailable( listener.fragmentBilling.getSafeContext())) listener.fragmentBilling.launchPurchaseFlow(productDetails);
                else {
                    Toast.makeText(listener.fragmentBilling.getSafeContext(),  listener.fragmentBilling.getResources().getString(R.string.BillingNoInternet), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
