// Stand-in for the Google Play Billing library (not served here): PricingPhases, the list of n_2.
package h2;

import java.util.List;

public final class m_2 {
    public final List a;

    public m_2(List pricingPhases) {
        this.a = pricingPhases;
    }
}
