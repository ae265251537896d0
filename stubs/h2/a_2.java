// Stand-in for the Google Play Billing library (not served here): QueryPurchasesParams and its
// builder (a = product type, "subs" or "inapp").
package h2;

public final class a_2 {
    public String a;

    public a_2(int unused) {
    }

    public a_2 a() {
        return this;
    }
}
