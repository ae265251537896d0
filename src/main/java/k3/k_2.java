/*
 * Implements two billing callback interfaces on one object; these methods never read kind. b
 * receives the connection result and, on code 0, starts a subscription query; the answer comes
 * back to c on this same object, which then writes the preferences.
 */
package k3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import h2.a_2;
import h2.d_2;
import h2.e_2;
import h2.j_2;
import h2.q_2;

import kotlin.jvm.internal.g_2;

import license.LicensePrefs;

/**
 * Two roles the shrinker merged under one name, told apart by kind.
 * Kind 21: the main window's app-bar binding (k = its CoordinatorLayout, l = its Toolbar).
 * Kind 18: the subscription re-check started by the main window (k = the activity,
 * l = its billing client): once connected it asks the store for the subscriptions; with none
 * the licence type is cleared, otherwise the check date is stamped.
 */
public final class k_2 implements e_2, q_2 {
    public final int kind;
    public final Object k;
    public final Object l;

    /**
     * Same as the other constructor with kind moved to the end; both fill the same three fields.
     */
    public k_2(Object k, Object l, int kind) {
        this(kind, k, l);
    }

    public k_2(int kind, Object k, Object l) {
        this.kind = kind;
        this.k = k;
        this.l = l;
    }

    @Override
    public void b(j_2 billingResult) {
        // Only a result code of 0 goes on; other codes return without querying, leaving the stored
        // licence untouched.
        if (billingResult.a == 0) {
            final a_2 params = new a_2(0);
            // Product type string passed to the query, so only subscriptions are listed, not
            // one-time purchases.
            params.a = "subs";
            ((d_2) l).d(params.a(), this);
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void c(j_2 billingResult, List purchases) {
        // A failed query changes nothing, so the stored licence type stays as it was.
        if (billingResult.a != 0) {
            return;
        }
        SharedPreferences prefs = ((Context) k).getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
        // An empty list means no active subscription: the licence type is removed, which makes
        // LicensePrefs.isPremium false unless EsBuyOnce is set.
        if (purchases.isEmpty()) {
            LicensePrefs.saveLicense(prefs, null);
        } else {
            // Stamps the current time under UltimaFechaCheckSuscrip as milliseconds through
            // LicensePrefs.setDate.
            LicensePrefs.setDate(prefs, "UltimaFechaCheckSuscrip", g_2.v());
        }
    }
}
