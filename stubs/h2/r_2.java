package h2;

import java.util.ArrayList;

/** Stand-in for the Google Play Billing library (not served here): ProductDetailsResponseListener. */
public interface r_2 {
    void a(j_2 billingResult, ArrayList productDetails);
}
