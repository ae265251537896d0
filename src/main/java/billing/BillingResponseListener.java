/*
 * Turns Play Billing callbacks into fragment updates, as one link in a chain of queries with
 * PurchaseQueryListener. When the result passed to b has field a equal to 0, it asks for details
 * of the one-time product "chatgptpro_full" (only if billingClient.a() returns true) and for
 * "subs" purchases, and hands both answers to a new PurchaseQueryListener. Detail replies for the
 * two subscriptions are split into a price and a currency symbol and posted as
 * PriceUpdateRunnable. Purchase replies mark "chatgptpro_full" owned. The only state is
 * fragmentBilling, the fragment that every callback reads and writes.
 */
package billing;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.g_2;
import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.fragments.FragmentBilling;

import f.v0_2;

import h2.e_2;
import h2.j_2;
import h2.n_2;
import h2.o_2;
import h2.p_2;
import h2.q_2;
import h2.r_2;

import j6.i3_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the billing connection, product details and purchases callbacks
 * of a {@link FragmentBilling}, and Firestore failures.
 *
 * @see FragmentBilling
 *
 */
public final class BillingResponseListener implements
        e_2,
        r_2,
        q_2,
        OnFailureListener
{
    /**
     * The containing {@link FragmentBilling}, set via the constructor
     */
    public final FragmentBilling fragmentBilling;

    private void toast(j_2 billingResult) {
        // The message is the BillingError string followed by fields a and b, so a of 3 with b "x"
        // shows "<BillingError> 3-x".
        final String message = fragmentBilling.getString(R.string.BillingError)
                + " " + billingResult.a + "-" + billingResult.b;
        Toast.makeText(
                fragmentBilling.getSafeContext(),
                message,
                Toast.LENGTH_SHORT
        ).show();
    }


    @Override
    public void b(j_2 billingResult) {
        // Any other value of a skips both queries, so no prices and no ownership are loaded on
        // this connection.
        if (billingResult.a==0) {
            if (fragmentBilling.billingClient.a()) {
                // Builds a one-element list holding "chatgptpro_full" as type "inapp".
                // PurchaseQueryListener.a receives the reply and then requests the subscription
                // details, which come back to this class's a.
                final p.a_2 productParamsFull = new p.a_2(10, null);
                productParamsFull.k = "chatgptpro_full";
                productParamsFull.l = "inapp";
                final com.google.common.collect.o_2 productList = g_2.k(productParamsFull.o());
                final i3_2 paramsBuilder = new i3_2((Object) null);
                paramsBuilder.C(productList);
                final v0_2 paramsFull = new v0_2(paramsBuilder);
                fragmentBilling.billingClient.c(paramsFull, new PurchaseQueryListener(fragmentBilling));
            }

            // This query runs whether or not billingClient.a() returned true.
            // PurchaseQueryListener.c handles the reply and then issues an "inapp" purchase query,
            // which is answered by this class's c.
            final h2.a_2 paramsSub = new h2.a_2(0);
            paramsSub.a = "subs";
            fragmentBilling.billingClient.d(paramsSub.a(), new PurchaseQueryListener(fragmentBilling));


        }
    }

    @Override
    public void d() {
    }

    @Override
    public void a(j_2 billingResult, ArrayList arrayList) {
        final int responseCode = billingResult.a;

        String debugMessage = billingResult.b;
        // The debug text is logged for every response code, before the switch chooses what to do.
        Log.e("LOGMISFINANZAS", "Debug message suscrip> "+debugMessage);
        switch (responseCode) {
            case 0:
                Log.i("LOGMISFINANZAS", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                String sku;
                // An empty list with code 0 is only logged, so the price views and buttons stay as
                // they were.
                if (arrayList.isEmpty()) {
                    Log.e("LOGMISFINANZAS",
                            "onSkuDetailsResponse: " +
                                    "Found null or empty SkuDetails. " +
                                    "Check to see if the SKUs you requested are correctly published " +
                                    "in the Google Play Console."
                    );
                } else {
                    // SKUs are matched by exact string comparison, and any SKU other than the two
                    // subscription IDs is ignored.
                    for (Object itemDetails : arrayList) {
                        p_2 details = (p_2) itemDetails;
                        Log.e("LOGMISFINANZAS", "sku suscriptions> "+details.c);
                        sku = details.c;
                        if (sku.compareTo("chatgpt_anual_suscription")==0) {
                            // Reads element 0 of g, then element 0 of its b.a: field a is the
                            // price text and field b goes to getCurrencySymbol. That call throws
                            // if b is not a valid ISO 4217 code, and the indexing throws if either
                            // list is empty.
                            final String priceText = ((n_2) ((o_2) details.g.get(0)).b.a.get(0)).a;
                            final String formattedPrice = CurrencySymbols.getCurrencySymbol(((n_2) ((o_2) details.g.get(0)).b.a.get(0)).b);
                            Log.e("LOGMISFINANZAS", "Es suscr> "+priceText+"-"+formattedPrice);
                            // Posted to the main handler because the runnable sets views; mode 0
                            // writes the annual fields and mode 1 the weekly ones.
                            FragmentBilling.newMainHandler(fragmentBilling).post(new PriceUpdateRunnable(this, priceText, formattedPrice, details, 0));
                        }
                        if (sku.compareTo("chatgpt_semanal_suscription")==0) {
                            final String priceText = ((n_2) ((o_2) details.g.get(0)).b.a.get(0)).a;
                            final String formattedPrice = CurrencySymbols.getCurrencySymbol(((n_2) ((o_2) details.g.get(0)).b.a.get(0)).b);
                            Log.e("LOGMISFINANZAS", "Es suscr> "+priceText+"-"+formattedPrice);
                            FragmentBilling.newMainHandler(fragmentBilling).post(new PriceUpdateRunnable(this, priceText, formattedPrice, details, 1));
                        }
                    }
                }
                break;
            // Code 1 is logged only at info level, but it still shows the error toast.
            case 1:
                Log.i("LOGMISFINANZAS", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                toast(billingResult);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e("LOGMISFINANZAS", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                toast(billingResult);
                break;
            // Codes -2 and 7 are only logged and show no toast.
            case -2:
            case 7:
                Log.e("LOGMISFINANZAS","item already owned");
                break;
            default:
                Log.wtf("LOGMISFINANZAS", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                toast(billingResult);
                break;
        }
    }

    @Override
    public void c(j_2 billingResult, List list) {
        // The result code is not checked, and a null list does nothing.
        if (list != null)
            for (Object itemPurchase : list) {
                final Purchase purchase = (Purchase) itemPurchase;
                // A purchase whose data has no "acknowledged" key counts as acknowledged, because
                // the default is true. Only the first product ID from a() is matched.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    switch ((String) purchase.a().get(0)) {
                        case "chatgptpro_full":
                            FragmentBilling.newMainHandler(fragmentBilling).post(()-> {
                                fragmentBilling.markBuyOnceOwned();
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are only logged, with no toast and no retry.
        Log.w("LOGTEST", "Fail to add course \n");
    }

    /**
     * Sets the containing {@link FragmentBilling}
     *
     * @param fragmentBilling the containing {@link FragmentBilling}
     */
    public BillingResponseListener(FragmentBilling fragmentBilling) {
        this.fragmentBilling = fragmentBilling;
    }
}
