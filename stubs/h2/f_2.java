// Stand-in for the Google Play Billing library (not served here):
// BillingFlowParams and its builder (d = products).
package h2;

import java.util.ArrayList;

public final class f_2 {
    public ArrayList d;

    public f_2 b() {
        return this;
    }
}
