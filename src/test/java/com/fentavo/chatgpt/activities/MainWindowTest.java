/*
 * Tests the start activity and the main chat window under Robolectric. It covers the sign-in gate
 * and user record, the billing screen and ad shown by run count, the licence recheck, drawer
 * navigation, the options menu, back and logout. setUp installs the Firebase init provider, signs
 * out and empties d_2.SUBS and d_2.INAPP, and tearDown closes and drops the database singleton.
 * signedInMain signs in before building the window, because without a user the window sends the
 * app back to the start activity. Preferences are seeded with commit() before signedInMain,
 * because the window reads them while it is being created.
 */
package com.fentavo.chatgpt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;
import com.fentavo.chatgpt.fragments.FragmentBilling;
import com.fentavo.chatgpt.fragments.ui.conversation.ConversationsFragment;
import com.fentavo.chatgpt.fragments.ui.home.HomeFragment;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Date;
import java.util.Map;

import app.message.MessageGroupEntity;
import app.settings.ConfigurationFragment;
import h2.d_2;
import kotlin.jvm.internal.g_2;
import license.LicensePrefs;

/** The app's start (jobs 1 to 5): sign-in gate, main window, drawer, menu, back, logout; */
@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {
    /**
     * Robolectric gives each test its own application, so this field is taken afresh for every
     * test instance.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // What the system does at process start (Robolectric installs no manifest providers)
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        FirebaseAuth.getInstance().signOut();
        // The billing stand-in is unpaid unless a test added a purchase
        d_2.SUBS.clear();
        d_2.INAPP.clear();
        prefs = app.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // The database is a process-wide singleton: the next test opens its own.
        if (ChatGPTDataBase.instance != null) {
            ChatGPTDataBase.instance.close();
            ChatGPTDataBase.instance = null;
        }
    }

    private static void idle() {
        // Unlike a plain idle, this advances the clock half a second, so tasks delayed within that
        // time also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private ActivityMainChat signedInMain() {
        FirebaseAuth.getInstance().signIn("ana@example.com");
        ActivityMainChat activity = Robolectric.buildActivity(ActivityMainChat.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(ActivityMainChat activity) {
        // Returns whatever fragment the content container holds now.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main_chat);
    }

    private static String startedClass(Activity activity) {
        // Each call consumes one recorded intent, so repeated calls return later launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutStartSignsInRecordsTheUserAndShowsHome() throws Exception {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(start).getNextStartedActivityForResult();
        // The start activity launches the sign-in activity for a result.
        assertEquals(KickoffActivity.class.getName(), signIn.intent.getComponent().getClassName());

        KickoffActivity screen = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        screen.emailField.setText("ana@example.com");
        screen.signInButton.performClick();
        // The sign-in screen's result code goes back to the start activity with null data.
        shadowOf(start).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), null);
        idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(uid, prefs.getString("fsUserId", null));
        Map<String, Object> user = FirebaseFirestore.getInstance().collection("users").document(uid).get()
                .getResult().getData();
        assertEquals("ana@example.com", user.get("UserMail"));
        // The user name stored is the part of the address before the @.
        assertEquals("ana", user.get("UserName"));
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(ActivityMainChat.class.getName(), main.getComponent().getClassName());
        // After launching the main window, the start activity finishes so that back does not
        // return to it.
        assertTrue(start.isFinishing());

        ActivityMainChat activity = Robolectric.buildActivity(ActivityMainChat.class, main).setup().get();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void cancelledSignInEndsTheAppAndNoUserGoesBackToStart() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Intent signIn = shadowOf(start).getNextStartedActivityForResult().intent;
        shadowOf(start).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertTrue(start.isFinishing());
        // Every further intent recorded by the start activity must be sign-in, so a cancelled
        // sign-in never reaches the main window.
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            assertEquals(KickoffActivity.class.getName(), next.getComponent().getClassName());
        }

        ActivityMainChat main = Robolectric.buildActivity(ActivityMainChat.class).setup().get();
        // Without a signed-in user, the main window launches the start activity and finishes
        // itself.
        assertEquals(ActivityStart.class.getName(), startedClass(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainWindowShowsTheUserHomeAndSeedsPrompts() {
        ActivityMainChat activity = signedInMain();
        assertTrue(activity.getSupportActionBar().isShowing());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals("ana", ((TextView) nav.getHeaderView(0).findViewById(R.id.nameUserTV)).getText().toString());
        assertEquals("ana@example.com", ((TextView) nav.getHeaderView(0).findViewById(R.id.mailUserTV)).getText().toString());
        assertEquals("Logout", ((TextView) nav.getHeaderView(0).findViewById(R.id.loginTV)).getText().toString());
        assertTrue(shown(activity) instanceof HomeFragment);
        // On the first run, promptsCount goes from 0 to 5 and RunCount from 0 to 1.
        assertEquals(5, prefs.getInt("promptsCount", 0));
        assertEquals(1, prefs.getInt("RunCount", 0));
    }

    @Test
    public void everyFifthRunShowsBillingToFreeUsersOnly() {
        // The run count goes from 4 to 5, a multiple of five, so a user with no licence sees
        // billing.
        prefs.edit().putInt("RunCount", 4).commit();
        assertTrue(shown(signedInMain()) instanceof FragmentBilling);

        // The run count goes from 9 to 10, also a multiple of five, but a one-time purchase makes
        // the window open home.
        prefs.edit().putInt("RunCount", 9).putString("purchaseLicenseType", "chatgptpro_full")
                .putBoolean("EsBuyOnce", true).commit();
        assertTrue(shown(signedInMain()) instanceof HomeFragment);
    }

    @Test
    public void everySixthRunShowsTheRewardedAdOnceLoadedAndPaysIt() {
        // The run count goes from 5 to 6, the sixth run. After the ad, promptsCount rises from 2
        // to 5 and lastDateAdShown is recorded.
        prefs.edit().putInt("RunCount", 5).putInt("promptsCount", 2).commit();
        signedInMain();
        assertEquals(5, prefs.getInt("promptsCount", 0));
        assertNotNull(LicensePrefs.readDate(prefs, "lastDateAdShown", null));
    }

    @Test
    public void subscriptionRecheckClearsALapsedLicenceButNotAOneTimePurchase() {
        // The expiry is already past and no subscription was seeded, so the recheck removes the
        // annual licence type.
        LicensePrefs.setDate(prefs, "purchaseDateExpiration", g_2.e(-1, new Date()));
        prefs.edit().putString("purchaseLicenseType", "chatgpt_anual_suscription").commit();
        signedInMain();
        assertNull(prefs.getString("purchaseLicenseType", null));

        // The lapsed expiry is still stored from the first start, yet the one-time licence with
        // EsBuyOnce survives the recheck.
        prefs.edit().putString("purchaseLicenseType", "chatgptpro_full").putBoolean("EsBuyOnce", true).commit();
        signedInMain();
        assertEquals("chatgptpro_full", prefs.getString("purchaseLicenseType", null));
    }

    @Test
    public void drawerItemsShowTheirScreensClearTheStackAndCloseTheDrawer() {
        ActivityMainChat activity = signedInMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        FragmentManager fm = activity.getSupportFragmentManager();
        // items and screens are parallel arrays, and each menu item must show the screen at the
        // same index.
        int[] items = {R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_home};
        Class<?>[] screens = {ConversationsFragment.class, FragmentBilling.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            // The drawer opens without animation, but closing it is animated.
            drawer.openDrawer(Gravity.START, false);
            nav.getMenu().performIdentifierAction(items[i], 0);
            idle();
            // The drawer slides shut frame by frame
            for (int frame = 0; frame < 40; frame++) {
                // Forty 16 ms frames, about 640 ms, with computeScroll each frame, move the
                // drawer's scroller, since Robolectric draws no real frames.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            assertTrue(screens[i].isInstance(shown(activity)));
            // Gallery and billing leave one back stack entry (i = 0 and 1). Home, at i = 2, clears
            // the stack to 0.
            assertEquals(i < 2 ? 1 : 0, fm.getBackStackEntryCount());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void menuOpensTheStorePageAndSettingsAndUpOrBackPopsThenLeaves() {
        ActivityMainChat activity = signedInMain();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The share item opens the app's store page for this package.
        assertEquals("market://details?id=com.fentavo.chatgpt", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        assertTrue(shown(activity) instanceof ConfigurationFragment);
        // Up pops settings and returns true, which leaves home showing.
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        // Back pops settings just as up does. The second back, with an empty stack, finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerEmptiesTheDatabaseAndReturnsToStart() {
        ActivityMainChat activity = signedInMain();
        ChatGPTDataBase.getInstance(app).getMessageGroupDao()
                .insertGroupAndGetId(new MessageGroupEntity("Hello", new Date(), new Date()));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.loginTV)
                .performClick();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(g_2.j(1900), LicensePrefs.readDate(prefs, "lastUpdateGroups", null));
        // Logout empties MessageGroup, including the row inserted above.
        try (Cursor rows = ChatGPTDataBase.getInstance(app).query("SELECT COUNT(*) FROM MessageGroup", null)) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
        // After logout the window launches the start activity and finishes.
        assertEquals(ActivityStart.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
