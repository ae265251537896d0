/*
 * Applies one subscription's price on the main thread. splitPrice breaks the price text into
 * parts, and the first two fill the price and decimal views next to the currency symbol: the
 * annual views for mode 0, the weekly views for any other mode. The same values are saved to the
 * view model's preferences. The plan's button then gets a PurchaseClickListener with the same
 * details and mode, so a click buys the product whose price is shown.
 */
package billing;

import android.content.SharedPreferences;
import android.util.Log;

import com.fentavo.chatgpt.fragments.FragmentBilling;

import h2.p_2;

public final class PriceUpdateRunnable implements Runnable {
    public final BillingResponseListener listener;
    public final String priceText;
    public final String formattedPrice;
    public final p_2 purchaseDetails;
    public final int mode;

    public PriceUpdateRunnable(BillingResponseListener listener, String priceText, String formattedPrice, p_2 purchaseDetails, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.priceText = priceText;
        this.formattedPrice = formattedPrice;
        this.purchaseDetails = purchaseDetails;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                String[] numberAnual = FragmentBilling.splitPrice(priceText);
                // If the split gives fewer than two parts, the views and preferences keep their
                // old values, although the button is still wired below. Parts after the second are
                // ignored.
                if (numberAnual.length>1) {
                    listener.fragmentBilling.annualPrice.setText(numberAnual[0]);
                    listener.fragmentBilling.annualDecimals.setText(numberAnual[1]);
                    listener.fragmentBilling.annualCurrency.setText(formattedPrice);
                    SharedPreferences shared = listener.fragmentBilling.viewModel.preferences;
                    // With null preferences the views still update but nothing is stored. apply
                    // writes in the background.
                    if(shared != null) {
                        SharedPreferences.Editor edit = shared.edit();
                        edit.putString("PriceAnualNumber", numberAnual[0]);
                        edit.putString("PriceAnualDecimals", numberAnual[1]);
                        edit.putString("PriceAnualCurrency", formattedPrice);
                        edit.apply();
                    }
                }
                Log.e("LOGMISFINANZAS", "Voy a setera boton");
                // The listener is set even when the price could not be split, so the button works
                // while showing an older or default price.
                listener.fragmentBilling.annualButton.setOnClickListener(new PurchaseClickListener(listener, purchaseDetails, 0));
                break;
            default:
                String[] number = FragmentBilling.splitPrice(priceText);
                if (number.length>1) {
                    listener.fragmentBilling.weeklyPrice.setText(number[0]);
                    listener.fragmentBilling.weeklyDecimals.setText(number[1]);
                    listener.fragmentBilling.weeklyCurrency.setText(formattedPrice);
                    SharedPreferences shared = listener.fragmentBilling.viewModel.preferences;
                    if(shared != null) {
                        SharedPreferences.Editor edit = shared.edit();
                        // The weekly plan uses the same keys as the annual plan, minus the "Anual"
                        // part.
                        edit.putString("PriceNumber", number[0]);
                        edit.putString("PriceDecimals", number[1]);
                        edit.putString("PriceCurrency", formattedPrice);
                        edit.apply();
                    }
                }
                Log.e("LOGMISFINANZAS", "Voy a setera boton");
                listener.fragmentBilling.weeklyButton.setOnClickListener(new PurchaseClickListener(listener, purchaseDetails, 1));
                break;
        }
    }
}
