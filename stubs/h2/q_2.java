package h2;

import java.util.List;

/** Stand-in for the Google Play Billing library (not served here): PurchasesResponseListener. */
public interface q_2 {
    void c(j_2 billingResult, List purchases);
}
