// Stand-in for the Google Play Billing library (not served here):
// PricingPhase (formatted price, currency code).
package h2;

public final class n_2 {
    public final String a;
    public final String b;

    public n_2(String formattedPrice, String priceCurrencyCode) {
        this.a = formattedPrice;
        this.b = priceCurrencyCode;
    }
}
