package h2;

import java.util.ArrayList;

/** Stand-in for the Google Play Billing library (not served here): BillingFlowParams and its builder (d = products). */
public final class f_2 {
    public ArrayList d;

    public f_2 b() {
        return this;
    }
}
