// Stand-in for the Google Play Billing library (not served here): PurchasesUpdatedListener.
package h2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface s {
    void d(j_2 billingResult, List<Purchase> purchases);
}
