// Stand-in for the Google Play Billing library (not served here): the BillingResult constants the
// app and the stand-in client answer with. Only the not-connected answer's message is shown (the
// billing screen's error toast); the others carry none.
package h2;

public final class z_2 {
    public static final j_2 i = new j_2(0, "");
    public static final j_2 c = new j_2(1, "");
    public static final j_2 b = new j_2(-2, "");
    public static final j_2 g = new j_2(5, "");
    public static final j_2 j = new j_2(-1, "Not connected to the store.");
    public static final j_2 k = new j_2(6, "");

    private z_2() {
    }
}
