// Stand-in for the Google Play Billing library (not served here): one class for three builders and
// a value. Kind 10 builds a QueryProductDetailsParams.Product (k = id, l = type); kind 9 builds a
// ProductDetailsParams (k = details, l = offer token); kind 0 is a OneTimePurchaseOfferDetails (j =
// formatted price, l = currency code, m = offer token).
package p;

import h2.t_2;

public final class a_2 {
    public Object j;
    public Object k;
    public Object l;
    public Object m;

    public a_2(int kind, Object unused) {
    }

    public t_2 o() {
        // This build does no checks, while the library rejects a missing product id or type.
        return new t_2((String) k, (String) l);
    }
}
