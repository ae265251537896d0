// Stand-in for the Google Play Billing library's BillingClient (not served here), with the fields
// that the app's inlined endConnection and acknowledgePurchase read. It connects and gives each
// product of its own catalogue (CATALOGUE) its details and price; a product not in it gets none.
// The account owns nothing (unpaid): only a test adds a purchase to SUBS or INAPP. A purchase flow
// for a product with no such purchase ends as cancelled by the user; one whose purchase is already
// acknowledged answers 7 (item already owned) with no purchases. Answers are posted to the
// main looper, as the real client posts them to the UI thread.
package h2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class d_2 {
    /** The account's purchases in the store stand-in, by product type; empty unless a test adds one. */
    public static final List<Purchase> SUBS = new ArrayList<>();
    public static final List<Purchase> INAPP = new ArrayList<>();
    /** The store's catalogue: the app's products and their prices. */
    private static final Map<String, n_2> CATALOGUE = Map.of(
            "chatgpt_semanal_suscription", new n_2("5,49 \u20ac", "EUR"),
            "chatgpt_anual_suscription", new n_2("$34.99", "USD"),
            "chatgptpro_full", new n_2("\u00a359.99", "GBP"));

    /** State: 0 disconnected, 2 connected, 3 closed. */
    public int a;
    public final Updates d;
    public final Context e;
    /** The bound billing service: the stand-in binds none, so it stays null. */
    public Object f;
    public Connection g;
    /** Whether acknowledging is supported: true once connected. */
    public boolean k;
    /** The real client's background executor: the stand-in posts to the main looper instead. */
    public ExecutorService r;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public d_2(boolean enablePendingPurchases, Context context, s listener) {
        this.e = context;
        this.d = new Updates(listener);
    }

    /** isReady */
    public boolean a() {
        return a == 2;
    }

    /** startConnection */
    public void e(e_2 listener) {
        a = 2;
        k = true;
        Connection connection = new Connection(listener);
        g = connection;
        // Here the client is connected at once and no service is bound. The real client binds the
        // Play billing service and reports setup only when that binding answers.
        mainHandler.post(() -> connection.onServiceConnected(null, null));
    }

    /** queryProductDetailsAsync */
    public void c(f.v0_2 params, r_2 listener) {
        ArrayList<p_2> details = new ArrayList<>();
        if (a()) {
            for (Object item : params.a) {
                t_2 product = (t_2) item;
                if (CATALOGUE.containsKey(product.a)) {
                    details.add(details(product));
                }
            }
        }
        j_2 result = a() ? z_2.i : z_2.j;
        mainHandler.post(() -> listener.a(result, details));
    }

    /** queryPurchasesAsync */
    public void d(a_2 params, q_2 listener) {
        List<Purchase> owned = new ArrayList<>();
        if (a()) {
            owned.addAll("subs".equals(params.a) ? SUBS : INAPP);
        }
        j_2 result = a() ? z_2.i : z_2.j;
        mainHandler.post(() -> listener.c(result, owned));
    }

    /** launchBillingFlow: the answer goes to the purchases-updated listener. */
    public j_2 b(Activity activity, f_2 params) {
        g_2 product = (g_2) params.d.get(0);
        List<Purchase> purchases = null;
        j_2 result;
        if (!a()) {
            result = z_2.j;
        } else if (!offerToken(product.a.c).equals(product.b)) {
            result = new j_2(5, "");
        } else {
            Purchase purchase = owned(product.a.c);
            if (purchase != null && purchase.c.optBoolean("acknowledged", true)) {
                result = new j_2(7, "");
            } else {
                // No purchase screen appears here: a product the account does not own ends at once
                // as user-cancelled (1). The real client shows the store's purchase dialog.
                result = purchase == null ? z_2.c : z_2.i;
                purchases = purchase == null ? null : Collections.singletonList(purchase);
            }
        }
        List<Purchase> answer = purchases;
        mainHandler.post(() -> {
            s listener = d.a;
            if (listener != null) {
                listener.d(result, answer);
            }
        });
        return result;
    }

    public Handler f() {
        return mainHandler;
    }

    /** The result for a request that could not be started in the current state. */
    public j_2 h() {
        return a == 0 || a == 3 ? z_2.j : z_2.k;
    }

    /** Runs a request on the handler; if not done after timeoutMillis it is cancelled and onTimeout runs. */
    public Future<Object> i(Callable<Object> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> task = new FutureTask<>(request);
        // The real client runs the request on its background executor. Here the task and the
        // timeout check share one handler, and the task is queued first, so the check finds it
        // done and onTimeout never runs.
        handler.post(task);
        handler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return task;
    }

    Purchase owned(String productId) {
        for (Purchase purchase : all()) {
            if (purchase.a().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }

    Purchase withToken(String token) {
        for (Purchase purchase : all()) {
            if (purchase.c.optString("purchaseToken").equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    private static List<Purchase> all() {
        List<Purchase> all = new ArrayList<>(SUBS);
        all.addAll(INAPP);
        return all;
    }

    private static String offerToken(String productId) {
        // Real offer tokens are opaque strings from the store. Here the token is built from the
        // product id, so b() can rebuild it to check it.
        return "offer:" + productId;
    }

    private static p_2 details(t_2 product) {
        n_2 price = CATALOGUE.get(product.a);
        if ("subs".equals(product.b)) {
            o_2 offer = new o_2(offerToken(product.a), new m_2(Collections.singletonList(price)));
            return new p_2(product.a, Collections.singletonList(offer), null);
        }
        p.a_2 offer = new p.a_2(0, null);
        offer.j = price.a;
        offer.l = price.b;
        offer.m = offerToken(product.a);
        return new p_2(product.a, null, offer);
    }

    /** Holds the app's purchases-updated listener (a); G() unregisters it. */
    public static final class Updates {
        s a;

        Updates(s listener) {
            this.a = listener;
        }

        public void G() {
            a = null;
        }
    }

    /** The service connection: its lock (a), whether it was ended (b) and the setup listener (c). */
    public static final class Connection implements ServiceConnection {
        public final Object a = new Object();
        public boolean b;
        public e_2 c;

        Connection(e_2 listener) {
            this.c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            e_2 listener;
            synchronized (a) {
                listener = b ? null : c;
            }
            if (listener != null) {
                listener.b(z_2.i);
            }
        }

        /**
         * Empty here: the real connection resets the client to disconnected and calls the
         * listener's d(), which this client never does.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
