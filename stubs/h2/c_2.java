// Stand-in for the Google Play Billing library (not served here):
// AcknowledgePurchaseResponseListener.
package h2;

public interface c_2 {
    void a(j_2 billingResult);
}
