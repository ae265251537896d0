// Stand-in for the Google Play Billing library (not served here): SubscriptionOfferDetails.
package h2;

public final class o_2 {
    public final String a;
    public final m_2 b;

    public o_2(String offerToken, m_2 pricingPhases) {
        this.a = offerToken;
        this.b = pricingPhases;
    }
}
