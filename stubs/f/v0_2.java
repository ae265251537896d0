// Stand-in for the Google Play Billing library (not served here):
// QueryProductDetailsParams (a = products, t_2).
package f;

import java.util.List;

public final class v0_2 {
    public final List a;

    public v0_2(j6.i3_2 builder) {
        this.a = builder.a;
    }
}
