/*
 * Drives the main chat activity under Robolectric to check the settings screen, opened from the
 * toolbar menu, and the ads dialog, opened from the gift item. Each test builds a fresh activity
 * through openSettings, which also captures the settings fragment's view that tap and text read
 * from. Every click is followed by idling the main looper, so posted work and fragment
 * transactions finish before the asserts run. The chatGPTPref preferences carry the prompt count,
 * the subscription expiry and the groups update stamp between the app code and the test.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.activities.ActivityStart;
import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.message.MessageGroupEntity;
import app.ui.dialog.ShowAdsDialog;
import h2.d_2;

/** The settings screen (job 11) and the ads dialog with its rewarded ad (job 12), from the main window's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * These fields are replaced each time openSettings runs, so the helpers always act on the
     * latest window.
     */
    private SharedPreferences prefs;
    private ActivityMainChat activity;
    private View screen;

    @Before
    public void setUp() {
        // Clearing the database singleton makes the next getInstance open a new database for this
        // test.
        ChatGPTDataBase.instance = null;
        // Emptied so that no Purchase added by another test is seen here.
        d_2.SUBS.clear();
        // The user name the screen shows here, "settings", is the part of this email before the at
        // sign.
        FirebaseAuth.getInstance().signIn("settings@example.com");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
    }

    @Test
    public void aFreeUserSeesTheAccountAndPromptsLeftAndBuyOpensBilling() {
        openSettings();
        assertEquals("Version 1.0", text(R.id.app_version));
        assertEquals("settings", text(R.id.user_name));
        assertEquals("settings@example.com", text(R.id.user_email));
        // Without a purchase, the screen shows 5 prompts left and hides the expiry date.
        assertEquals("5", text(R.id.promptLeftCount));
        assertEquals(View.GONE, screen.findViewById(R.id.expireDateTV).getVisibility());
        assertEquals("Buy", text(R.id.comprar_button));
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_gift_conf).isVisible());
        // While settings are open, the menu shows the gift item and hides the settings item.
        assertFalse(menu.findItem(R.id.action_settings).isVisible());

        // A password account may ask for the reset mail
        tap(R.id.change_password_button);
        assertEquals("We sent you an email to change your password", ShadowToast.getTextOfLatestToast());

        tap(R.id.comprar_button);
        assertNotNull(fragments().findFragmentByTag("FragmentBilling"));
    }

    @Test
    public void aUserWhoBoughtOnTheBillingScreenIsProWithTheExpiryDate() throws Exception {
        // An unacknowledged purchase of the annual product, in purchase state 0, is placed in SUBS
        // before the billing screen's annual button is tapped.
        d_2.SUBS.add(new Purchase("{\"productId\":\"chatgpt_anual_suscription\",\"purchaseToken\":\"t1\","
                + "\"purchaseState\":0,\"acknowledged\":false}"));
        openSettings();
        tap(R.id.comprar_button);
        fragments().findFragmentByTag("FragmentBilling").getView().findViewById(R.id.buttonBuyAnualPro).performClick();
        // Idling lets the purchase handling run and store the expiry in preferences; 0 is read if
        // nothing was stored.
        idle();
        Date expires = new Date(prefs.getLong("purchaseDateExpiration", 0));

        // The next time the settings screen is opened
        openSettings();
        // A Pro user has unlimited prompts, shown as the infinity sign.
        assertEquals("∞", text(R.id.promptLeftCount));
        // The expected text formats the stored expiry with this pattern in the default locale.
        assertEquals(new SimpleDateFormat("d MMM, yyyy").format(expires), text(R.id.expireDateTV));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.expiresTV).getVisibility());
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_gift_conf).isVisible());
        // The gift item is checked again on click: no ads dialog for a Pro user
        shadowOf(activity).clickMenuItem(R.id.action_gift_conf);
        idle();
        assertNull(fragments().findFragmentByTag("missiles"));

        tap(R.id.comprar_button);
        // For a Pro user, the buy button opens the store's subscription page instead of the
        // billing screen.
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMenuSharesTheStorePage() {
        openSettings();
        shadowOf(activity).clickMenuItem(R.id.action_share_conf);
        // The share item starts an activity whose data is the app's store page.
        assertEquals("market://details?id=com.fentavo.chatgpt", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutSignsOutEmptiesTheDatabaseAndReturnsToSignIn() {
        openSettings();
        ChatGPTDataBase database = ChatGPTDataBase.getInstance(RuntimeEnvironment.getApplication());
        // A group is stored first so the test can see that logout deletes it.
        database.getMessageGroupDao().insertGroupAndGetId(new MessageGroupEntity("A chat", new Date(), new Date()));

        tap(R.id.logout_button);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Calendar lastUpdate = Calendar.getInstance();
        lastUpdate.setTimeInMillis(prefs.getLong("lastUpdateGroups", 0));
        // Logout sets the groups update stamp back to a moment in the year 1900.
        assertEquals(1900, lastUpdate.get(Calendar.YEAR));
        try (Cursor rows = database.query("SELECT COUNT(*) FROM MessageGroup", null)) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityStart.class.getName(), next.getComponent().getClassName());
        // The activity finishes after starting the sign-in screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAdWatchedAtNoPromptsLeftPaysThreeAndAnotherWithinFiveMinutesMustWait() {
        // commit writes synchronously, so the activity built next reads zero prompts.
        prefs.edit().putInt("promptsCount", 0).commit();
        openSettings();
        Dialog dialog = openAdsDialog();
        assertEquals("Watch an ad and get 3 more prompts",
                ((TextView) dialog.findViewById(R.id.dialgoDescTV)).getText().toString());
        dialog.findViewById(R.id.showAdsButton).performClick();
        idle();
        // Watching the ad at zero prompts leaves 0 + 3 = 3 prompts, and the dialog is gone.
        assertEquals(3, prefs.getInt("promptsCount", -1));
        assertNull(fragments().findFragmentByTag("missiles"));

        // The next ad is loaded in the same window; within five minutes it is not shown
        openAdsDialog().findViewById(R.id.showAdsButton).performClick();
        idle();
        assertEquals("Wait 5 minutes before watching another ad", ShadowToast.getTextOfLatestToast());
        // The refused ad pays nothing, so the count stays at 3.
        assertEquals(3, prefs.getInt("promptsCount", -1));
    }

    @Test
    public void theAdsDialogCrossOnlyClosesItAndBuyOpensBilling() {
        openSettings();
        openAdsDialog().findViewById(R.id.crossIV).performClick();
        idle();
        // The cross dismisses the dialog without opening billing.
        assertNull(fragments().findFragmentByTag("missiles"));
        assertNull(fragments().findFragmentByTag("FragmentBilling"));

        openAdsDialog().findViewById(R.id.buyButton).performClick();
        idle();
        assertNull(fragments().findFragmentByTag("missiles"));
        // Buy dismisses the dialog and opens the billing fragment.
        assertNotNull(fragments().findFragmentByTag("FragmentBilling"));
    }

    /** A new main window (the app's next run), then Settings from its menu. */
    private void openSettings() {
        // setup() takes the activity through create, start and resume, so its menu exists before
        // the click.
        activity = Robolectric.buildActivity(ActivityMainChat.class).setup().get();
        idle();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        // tap and text look up their views inside this screen.
        screen = fragments().findFragmentByTag("ConfigurationFragment").getView();
    }

    private Dialog openAdsDialog() {
        shadowOf(activity).clickMenuItem(R.id.action_gift_conf);
        idle();
        // The ads dialog fragment is found by its tag, "missiles"; its Dialog holds the views the
        // tests click.
        return ((ShowAdsDialog) fragments().findFragmentByTag("missiles")).getDialog();
    }

    private FragmentManager fragments() {
        return activity.getSupportFragmentManager();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
