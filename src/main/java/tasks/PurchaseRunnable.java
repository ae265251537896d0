/*
 * Once run, fills the one-time price views from the store price, saves them to preferences and
 * hooks the buy button to onClick. Since only run sets the click listener, it must come before any
 * tap. On a tap, onClick records the selected product and starts the purchase with
 * purchaseDetails, or shows a toast when no network is reachable.
 */
package tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.fragments.FragmentBilling;

import billing.PurchaseQueryListener;

import h2.p_2;

import license.LicensePrefs;

/**
 * Shows the one-time product's price on the billing screen, keeps it for the next opening, and
 * makes its buy button start the purchase (mode 3, the one-time block), like PriceUpdateRunnable
 * does for the subscriptions.
 */
public final class PurchaseRunnable implements Runnable, View.OnClickListener {
    public final PurchaseQueryListener listener;
    public final String priceText;
    public final String formattedPrice;
    public final p_2 purchaseDetails;
    public final int mode;

    public PurchaseRunnable(PurchaseQueryListener listener, String priceText, String formattedPrice, p_2 purchaseDetails, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.priceText = priceText;
        this.formattedPrice = formattedPrice;
        this.purchaseDetails = purchaseDetails;
    }

    @Override
    public void run() {
        FragmentBilling fragment = listener.fragment;
        // splitPrice must give at least two parts. With fewer, the views and preferences stay as
        // they were, but the button is still wired below.
        String[] number = FragmentBilling.splitPrice(priceText);
        if (number.length > 1) {
            fragment.oncePrice.setText(number[0]);
            fragment.onceDecimals.setText(number[1]);
            fragment.onceCurrency.setText(formattedPrice);
            // The preferences may be null. Then the price is shown but not kept for the next
            // opening.
            SharedPreferences shared = fragment.viewModel.preferences;
            if (shared != null) {
                SharedPreferences.Editor edit = shared.edit();
                edit.putString("PriceOnceNumber", number[0]);
                edit.putString("PriceOnceDecimals", number[1]);
                edit.putString("PriceOnceCurrency", formattedPrice);
                edit.apply();
            }
        }
        fragment.onceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FragmentBilling fragment = listener.fragment;
        // This is set before the network check, so the selection is recorded even when the toast
        // shows instead.
        fragment.viewModel.selectedProductId = "chatgptpro_full";
        if (LicensePrefs.isNetworkAvailable(fragment.getSafeContext())) {
            fragment.launchPurchaseFlow(purchaseDetails);
        } else {
            Toast.makeText(fragment.getSafeContext(), fragment.getResources().getString(R.string.BillingNoInternet), Toast.LENGTH_SHORT).show();
        }
    }
}
