package h2;

/**
 * Stand-in for the Google Play Billing library (not served here): the BillingResult
 * constants the app and the stand-in client answer with.
 */
public final class z_2 {
    public static final j_2 i = new j_2(0, "");
    public static final j_2 c = new j_2(1, "User canceled.");
    public static final j_2 b = new j_2(-2, "Client does not support acknowledging purchases.");
    public static final j_2 g = new j_2(5, "Invalid purchase token.");
    public static final j_2 j = new j_2(-1, "Service connection is disconnected.");
    public static final j_2 k = new j_2(6, "An internal error occurred.");

    private z_2() {
    }
}
