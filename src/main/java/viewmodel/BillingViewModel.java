/*
 * Shared by the billing screen and its listeners; getPrefs and setPrefs use the same field the
 * listeners read directly.
 */
package viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

/**
 * The billing screen's state, kept by its activity: the app preferences (set as {@code prefs}
 * by the screen, read as {@code preferences} by the billing listeners) and the product being bought.
 */
public class BillingViewModel extends ViewModel {
    public SharedPreferences preferences;
    /**
     * Written by PurchaseRunnable as chatgptpro_full before the purchase flow starts.
     */
    public String selectedProductId;

    public SharedPreferences getPrefs() {
        return preferences;
    }

    public void setPrefs(SharedPreferences prefs) {
        preferences = prefs;
    }
}
