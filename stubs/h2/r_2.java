// Stand-in for the Google Play Billing library (not served here): ProductDetailsResponseListener.
package h2;

import java.util.ArrayList;

public interface r_2 {
    void a(j_2 billingResult, ArrayList productDetails);
}
