// Stand-in for the Google Play Billing library (not served here): BillingResult, a response code
// and its debug message.
package h2;

public final class j_2 {
    public final int a;
    public final String b;

    public j_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
