// Stand-in for the Google Play Billing library (not served here):
// QueryProductDetailsParams.Builder (C = product list).
package j6;

import java.util.List;

public final class i3_2 {
    public List a;

    public i3_2(Object unused) {
    }

    public void C(List productList) {
        this.a = productList;
    }
}
