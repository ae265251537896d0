/*
 * Checks the billing screen as the main chat window shows it on start, driven by purchases seeded
 * into d_2.SUBS and d_2.INAPP before the window opens. Each test signs a user in, sets the run
 * count so that the window opens FragmentBilling, and taps buy buttons. It then checks the owned
 * icons, the licence keys in the "chatGPTPref" preferences and, where a user id is stored, the
 * Firestore user document. The seeded lists and the signed-in user are process-wide, so tearDown
 * resets them after every test. Purchases must be seeded before openBilling, because the checks on
 * opening see only what the lists hold then.
 */
package com.fentavo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.fragments.FragmentBilling;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import h2.d_2;
import license.LicensePrefs;

/** Billing screen (job 13) opened by the main window, and the main window's subscription re-check (job 14). */
@RunWith(RobolectricTestRunner.class)
public class BillingScreenTest {

    /**
     * These product ids appear in the purchase JSON built by purchase(). The two subscriptions are
     * seeded into SUBS and the one-time product into INAPP.
     */
    private static final String ANNUAL = "chatgpt_anual_suscription";
    private static final String WEEKLY = "chatgpt_semanal_suscription";
    private static final String FULL = "chatgptpro_full";

    private SharedPreferences prefs;
    private String uid;
    /**
     * screen and fragment are set by openBilling, so tap, text and price all need it to have run
     * first.
     */
    private View screen;
    private FragmentBilling fragment;

    @Before
    public void setUp() {
        // The returned user's uid is the key of the Firestore user document that the sync test
        // reads back.
        uid = FirebaseAuth.getInstance().signIn("buyer@example.com").getUid();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
    }

    /** The store stand-in and the signed-in user outlive a test: leave them as found. */
    @After
    public void tearDown() {
        d_2.SUBS.clear();
        d_2.INAPP.clear();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void pricesComeFromTheStoreWithTheirCurrencySymbolsAndUnpaidNothingIsOwned() {
        openBilling();

        // The store's catalogue, not the cached defaults (29.99, 4.99, 45.99 US$)
        assertEquals("34 99 US$", price(R.id.priceAnualTV, R.id.priceAnualDecimalsTV, R.id.monedaAnualPrice));
        assertEquals("5 49 €", price(R.id.priceSemanalTV, R.id.priceSemanalDecimalsTV, R.id.monedaSemanalPrice));
        assertEquals("59 99 £", price(R.id.priceBuyOnceTV, R.id.priceBuyOnceDecimalsTV, R.id.monedaBuyOncePrice));
        // Kept for the next opening
        assertEquals("59", prefs.getString("PriceOnceNumber", null));
        assertEquals("£", prefs.getString("PriceOnceCurrency", null));

        // The stand-in store owns nothing: the flow ends cancelled
        tap(R.id.buttonBuyAnualPro);
        tap(R.id.buttonBuyOncePro);
        // Gone icons and no stored licence type show that neither tap recorded a purchase.
        assertEquals(View.GONE, screen.findViewById(R.id.compradoAnualIcon).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.compradoBuyOnceIcon).getVisibility());
        assertNull(prefs.getString("purchaseLicenseType", null));
    }

    @Test
    public void offlineTapsShowTheMessageAndStartNoPurchase() {
        d_2.SUBS.add(purchase(WEEKLY, 0, false));
        d_2.INAPP.add(purchase(FULL, 0, false));
        openBilling();
        // Going offline after openBilling keeps the opening itself online, so only the taps meet
        // the missing network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(R.id.buttonSemanalPro);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(R.id.buttonBuyOncePro);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Both products were seeded as paid, yet no licence type is stored, so the offline message
        // stops the flow before any purchase is handled.
        assertNull(prefs.getString("purchaseLicenseType", null));
    }

    @Test
    public void aSubscriptionBoughtIsOwnedStoredAcknowledgedAndSynced() {
        Purchase bought = purchase(ANNUAL, 0, false);
        d_2.SUBS.add(bought);
        // Storing fsUserId gives the purchase a user to sync to. The document is created
        // beforehand with only an email, so the licence fields found later were written by the
        // purchase.
        prefs.edit().putString("fsUserId", uid).apply();
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Collections.singletonMap("email", "buyer@example.com"));
        openBilling();
        // An unacknowledged purchase does not count as owned on opening
        assertEquals(View.GONE, screen.findViewById(R.id.compradoAnualIcon).getVisibility());

        // The tap runs through the seeded purchase. The acknowledged flag is read afterwards from
        // that same Purchase object, so it shows that the screen acknowledged it.
        tap(R.id.buttonBuyAnualPro);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.compradoAnualIcon).getVisibility());
        assertEquals(ANNUAL, prefs.getString("purchaseLicenseType", null));
        Date expires = new Date(prefs.getLong("purchaseDateExpiration", 0));
        // Expiry should be one year from now. assertAbout allows a minute, which covers the time
        // between the tap and this line.
        assertAbout(plus(Calendar.YEAR, 1), expires);
        assertTrue(bought.c.optBoolean("acknowledged"));
        Map<String, Object> user = FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult().getData();
        assertEquals(ANNUAL, user.get("licenseType"));
        // The Firestore Timestamp must hold the same instant as the locally stored expiry, not
        // just a close one.
        assertEquals(expires, ((Timestamp) user.get("licenseExpiresDate")).toDate());
        assertTrue(prefs.getBoolean("showEresPro", false));
        assertEquals(3, fragment.billingClient.a);
    }

    @Test
    public void theOneTimeProductBoughtIsOwnedForAHundredYears() {
        d_2.INAPP.add(purchase(FULL, 0, false));
        openBilling();
        tap(R.id.buttonBuyOncePro);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.compradoBuyOnceIcon).getVisibility());
        assertEquals(FULL, prefs.getString("purchaseLicenseType", null));
        assertTrue(prefs.getBoolean("EsBuyOnce", false));
        // The one-time product gets an expiry 100 years ahead, again within a minute.
        assertAbout(plus(Calendar.YEAR, 100), new Date(prefs.getLong("purchaseDateExpiration", 0)));
        // No user id stored: nothing to sync, the connection ends
        assertTrue(prefs.getBoolean("showEresPro", false));

        // Billing opened again from the drawer finds no subscription: the lifetime plan stays Pro
        ActivityMainChat activity = startMainWindow();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        idle();
        // The drawer's billing screen has done its main-looper work by now, so isPremium reflects
        // any restore that found no subscription.
        assertTrue(LicensePrefs.isPremium(activity));
    }

    @Test
    public void aPendingPurchaseGrantsNothingUntilPaid() {
        // The state 4 purchase is the pending case this test is named for. It is neither marked
        // owned nor stored.
        d_2.SUBS.add(purchase(WEEKLY, 4, false));
        openBilling();
        tap(R.id.buttonSemanalPro);
        assertEquals(View.GONE, screen.findViewById(R.id.compradoSemanalIcon).getVisibility());
        assertNull(prefs.getString("purchaseLicenseType", null));

        // set(0, …) replaces the pending purchase in place with a paid, acknowledged one, so the
        // second tap on the same button finds it.
        d_2.SUBS.set(0, purchase(WEEKLY, 0, true));
        tap(R.id.buttonSemanalPro);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.compradoSemanalIcon).getVisibility());
        assertEquals(WEEKLY, prefs.getString("purchaseLicenseType", null));
    }

    @Test
    public void storeSubscriptionsRestoreOwnedPlansAndClearStaleFlags() {
        // Unlike the unacknowledged purchase in the sync test, an acknowledged one counts as owned
        // as soon as the screen opens.
        d_2.SUBS.add(purchase(ANNUAL, 0, true));
        prefs.edit().putBoolean("EsProSemanal", true).apply();
        openBilling();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.compradoAnualIcon).getVisibility());
        assertTrue(prefs.getBoolean("EsProAnual", false));
        // The default is true, so this passes only if the key is still present and set to false. A
        // removed key would fail.
        assertFalse(prefs.getBoolean("EsProSemanal", true));
    }

    @Test
    public void withAnActiveSubscriptionTheRecheckKeepsTheLicenceAndStampsTheCheck() {
        d_2.SUBS.add(purchase(WEEKLY, 0, true));
        // The stored expiry is a day in the past, so the recheck has to consult the store. The
        // active weekly subscription keeps the licence type, and UltimaFechaCheckSuscrip is
        // stamped to about now.
        prefs.edit().putString("purchaseLicenseType", WEEKLY)
                .putLong("purchaseDateExpiration", plus(Calendar.DAY_OF_YEAR, -1).getTime()).apply();
        startMainWindow();
        assertEquals(WEEKLY, prefs.getString("purchaseLicenseType", null));
        assertAbout(new Date(), new Date(prefs.getLong("UltimaFechaCheckSuscrip", 0)));
    }

    /** Every fifth run a free user gets the billing screen from the main window. */
    private void openBilling() {
        // The start counts this run, so 4 becomes 5, a multiple of five, and the window opens
        // billing for a user with no licence.
        prefs.edit().putInt("RunCount", 4).apply();
        ActivityMainChat activity = startMainWindow();
        // The fragment is found by its tag. If the window opened another screen the result is
        // null, and getView() then throws.
        fragment = (FragmentBilling) activity.getSupportFragmentManager().findFragmentByTag("FragmentBilling");
        screen = fragment.getView();
    }

    private static ActivityMainChat startMainWindow() {
        ActivityMainChat activity = Robolectric.buildActivity(ActivityMainChat.class).setup().get();
        idle();
        return activity;
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        // Idling after each tap lets the callbacks posted to the main looper finish before the
        // test asserts.
        idle();
    }

    private String price(int number, int decimals, int currency) {
        // Joins the whole part, the decimals and the currency with single spaces, for example "5
        // 49 €".
        return text(number) + " " + text(decimals) + " " + text(currency);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Purchase purchase(String product, int state, boolean acknowledged) {
        try {
            // The JSON is built by concatenation, with the purchase token set to "token-" plus the
            // product id. The checked exception is rethrown as an AssertionError, so callers need
            // no throws clause.
            return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"token-" + product
                    + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static Date plus(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // A negative amount moves back in time, as the recheck test does with -1 day.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    private static void assertAbout(Date expected, Date actual) {
        // The tolerance is under 60 000 ms, and the failure message shows both dates.
        assertTrue(expected + " vs " + actual, Math.abs(expected.getTime() - actual.getTime()) < 60_000);
    }

    private static void idle() {
        // idle() runs only the tasks already due and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
