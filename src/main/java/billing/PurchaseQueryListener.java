/*
 * Acts as the second link of the billing query chain that BillingResponseListener starts. Its a
 * handles product details: a "chatgptpro_full" entry is priced and posted as PurchaseRunnable mode
 * 3, and then, if billingClient.a() is true, it requests the weekly and annual subscription
 * details, answered by a new BillingResponseListener. Its c handles subscription purchases: it
 * posts a BillingRunnable for each acknowledged plan, stores the EsProSemanal and EsProAnual
 * flags, clears the license when neither plan is held, and then queries "inapp" purchases.
 * onSuccess ends the billing connection.
 */
package billing;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.g_2;
import com.google.common.collect.o_2;
import com.google.firebase.firestore.DocumentReference;
import com.fentavo.chatgpt.fragments.FragmentBilling;

import f.v0_2;

import h2.j_2;
import h2.p_2;
import h2.q_2;
import h2.r_2;
import h2.t_2;

import license.LicensePrefs;

import j6.i3_2;

import tasks.PurchaseRunnable;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseQueryListener implements r_2, q_2, OnSuccessListener {
    /**
     * The containing {@link FragmentBilling}, set via the constructor
     */
    public final FragmentBilling fragment;

    @Override
    public void onSuccess(Object documentReference) {
        // The cast throws ClassCastException for any other object. Success then ends the billing
        // connection.
        DocumentReference v = ((DocumentReference) documentReference);
        fragment.endBillingConnection();
    }

    @Override
    public void a(j_2 billingResult, ArrayList arrayList) {
        int responseCode = billingResult.a;
        // A code other than 0 skips pricing the full product, but the subscription query below
        // still runs.
        if (responseCode == 0) {
            for (Object productDetails : arrayList) {
                p_2 details = (p_2) productDetails;
                if (details.c.compareTo("chatgptpro_full")==0) {
                    // Fields j and l of a() are read as strings; l must be a valid ISO 4217 code,
                    // or getCurrencySymbol throws.
                    String priceText = (String) details.a().j;
                    String fullPriceText = (String) details.a().l;
                    String formattedPrice = CurrencySymbols.getCurrencySymbol(fullPriceText);
                    FragmentBilling.newMainHandler(fragment).post(new PurchaseRunnable(this, priceText, formattedPrice, details, 3));
                    Log.d("LOGMISFINANZAS","Encontro Full Buy");
                }
            }
        }
        // Both subscriptions go in one request, weekly first. BillingResponseListener.a then posts
        // a price update for each one it finds.
        if(fragment.billingClient.a()) {
            final p.a_2 productParamsWeek = new p.a_2(10, null);
            productParamsWeek.k = "chatgpt_semanal_suscription";
            productParamsWeek.l = "subs";
            final t_2 productWeek = productParamsWeek.o();
            final p.a_2 productParamsAnual = new p.a_2(10, null);
            productParamsAnual.k = "chatgpt_anual_suscription";
            productParamsAnual.l = "subs";
            final o_2 productList = g_2.k(productWeek, productParamsAnual.o());
            final i3_2 paramsBuilder = new i3_2((Object) null);
            paramsBuilder.C(productList);
            final v0_2 paramsSuscrip = new v0_2(paramsBuilder);
            fragment.billingClient.c(paramsSuscrip, new BillingResponseListener(fragment));
        }
    }

    @Override
    public void c(j_2 billingResult, List list) {
        Log.e("LOGMISFINANZAS", "query response :");
        // A null list skips the flags and the license reset, but the "inapp" query at the end
        // still runs.
        if (list != null) {
            boolean haveWeek = false;
            boolean haveAnual = false;
            for (Object itemPurchase : list) {
                final Purchase purchase = (Purchase) itemPurchase;
                Log.e("LOGMISFINANZAS", "Purchase :"+purchase.a().get(0));
                // The default of true means a purchase with no "acknowledged" key counts as held.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    switch ((String) purchase.a().get(0)) {
                        case "chatgpt_semanal_suscription":
                            FragmentBilling.newMainHandler(fragment).post(new BillingRunnable (this, 1));
                            haveWeek=true;
                            break;
                        case "chatgpt_anual_suscription":
                            FragmentBilling.newMainHandler(fragment).post(new BillingRunnable (this, 0));
                            haveAnual=true;
                            break;
                    }
                }
            }
            // Both flags are written even when false, so a plan no longer returned is switched
            // off. For example, only a weekly purchase stores EsProSemanal true and EsProAnual
            // false.
            SharedPreferences sharedWeek = fragment.viewModel.preferences;
            if (sharedWeek!=null) {
                SharedPreferences.Editor edit = sharedWeek.edit();
                edit.putBoolean("EsProSemanal", haveWeek);
                edit.apply();
            }
            SharedPreferences sharedAnual = fragment.viewModel.preferences;
            if (sharedAnual!=null) {
                SharedPreferences.Editor edit = sharedAnual.edit();
                edit.putBoolean("EsProAnual", haveAnual);
                edit.apply();
            }
            // With neither plan held, the saved license is replaced with null.
            if (!haveWeek && !haveAnual) {
                Log.d("LOGMISFINZANAS", "entra aca");
                LicensePrefs.saveLicense(fragment.viewModel.preferences, null);
            }
        }

        // This query runs every time c is called, and BillingResponseListener.c answers it by
        // checking for "chatgptpro_full".
        final h2.a_2 paramsIn = new h2.a_2(0);
        paramsIn.a = "inapp";
        fragment.billingClient.d(paramsIn.a(), new BillingResponseListener(fragment));
    }

    /**
     * Sets the containing {@link FragmentBilling}
     *
     * @param fragment the containing {@link FragmentBilling}
     */
    public PurchaseQueryListener(FragmentBilling fragment) {
        this.fragment = fragment;
    }
}
