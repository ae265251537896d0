// Stand-in for the Google Play Billing library (not served here): PurchasesResponseListener.
package h2;

import java.util.List;

public interface q_2 {
    void c(j_2 billingResult, List purchases);
}
