// Stand-in for the Google Play Billing library's ProductDetails (not served here).
// A subscription has offers (g) and no one-time offer; a one-time product the other way round.
package h2;

import java.util.List;

public final class p_2 {
    public final String c;
    public final List g;
    private final p.a_2 oneTimeOffer;

    public p_2(String productId, List subscriptionOffers, p.a_2 oneTimeOffer) {
        this.c = productId;
        this.g = subscriptionOffers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public p.a_2 a() {
        return oneTimeOffer;
    }
}
