package h2;

import java.util.List;

/**
 * Stand-in for the Google Play Billing library (not served here): ProductDetails.
 * A subscription has offers (g) and no one-time offer; a one-time product the other way round.
 */
public final class p_2 {
    public final String c;
    public final String d;
    public final List g;
    private final p.a_2 oneTimeOffer;

    public p_2(String productId, String productType, List subscriptionOffers, p.a_2 oneTimeOffer) {
        this.c = productId;
        this.d = productType;
        this.g = subscriptionOffers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public p.a_2 a() {
        return oneTimeOffer;
    }
}
