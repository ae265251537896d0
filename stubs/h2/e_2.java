// Stand-in for the Google Play Billing library (not served here):
// BillingClientStateListener (b = setup finished, d = service disconnected).
package h2;

public interface e_2 {
    void b(j_2 billingResult);

    void d();
}
