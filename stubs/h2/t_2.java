// Stand-in for the Google Play Billing library (not served here):
// QueryProductDetailsParams.Product.
package h2;

public final class t_2 {
    public final String a;
    public final String b;

    public t_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
