// Stand-in for the Google Play Billing library (not served here):
// BillingFlowParams.ProductDetailsParams.
package h2;

public final class g_2 {
    public final p_2 a;
    public final String b;

    public g_2(p.a_2 builder) {
        this.a = (p_2) builder.k;
        this.b = (String) builder.l;
    }
}
