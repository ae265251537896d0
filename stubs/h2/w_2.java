// Stand-in for the Google Play Billing library (not served here): the acknowledge request. It marks
// the stand-in store's purchase with the token as acknowledged and answers the listener.
package h2;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.concurrent.Callable;

public final class w_2 implements Callable<Object> {
    private final d_2 client;
    private final b_2 params;
    private final c_2 listener;

    public w_2(d_2 client, b_2 params, c_2 listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws JSONException {
        // No request reaches the store here: the token is only looked up in d_2's lists.
        Purchase purchase = client.withToken(params.a);
        if (purchase == null) {
            listener.a(z_2.g);
        } else {
            purchase.c.put("acknowledged", true);
            listener.a(z_2.i);
        }
        return null;
    }
}
