// Stand-in for the Google Play Billing library (not served here):
// AcknowledgePurchaseParams (a = purchase token).
package h2;

public final class b_2 {
    public String a;
}
