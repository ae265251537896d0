/*
 * Tests the home screen and the saved conversation lists inside ActivityMainChat under
 * Robolectric. Each test drops the database singleton and signs in, starts the window through
 * start(), and reads RecyclerView rows only after list() forces a measure and layout pass, because
 * a list that was never laid out has no row views. Some results appear only after real time
 * passes, so waitFor sleeps and idles the main looper until its condition holds. Row menus are
 * driven through ShadowPopupMenu, and the edit dialog is looked up by the tag "Confirmar".
 */
package com.fentavo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;
import com.fentavo.chatgpt.fragments.ui.home.HomeFragment;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.message.MessageEntity;
import app.message.MessageGroupEntity;
import app.ui.dialog.EditGroupDialog;

/** Home screen and conversation rows (jobs 6 and 7), run from the main window as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * start() sets this field, and back, fragment, chatPrompt and list all read it.
     */
    private ActivityMainChat activity;

    @Before
    public void signIn() {
        // Dropping the static instance keeps this test from reusing a database object an earlier
        // test left behind.
        ChatGPTDataBase.instance = null;
        FirebaseAuth.getInstance().signIn("home@example.com");
        // Robolectric does not start the manifest's providers by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fentavo.chatgpt.firebaseinitprovider");
    }

    @Test
    public void chipsMatchTopicsCheckingOneSwapsThePromptsAndAGivenTopicIsShown() {
        start();
        ChipGroup chips = activity.findViewById(R.id.chip_group);
        // Two topics give two chips. The first is checked on opening, so the list shows the first
        // topic's prompts.
        assertEquals(2, chips.getChildCount());
        assertEquals("Writing", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("Code", ((TextView) chips.getChildAt(1)).getText().toString());
        assertEquals(chips.getChildAt(0).getId(), chips.getCheckedChipId());
        assertEquals(Arrays.asList("Write an email", "Summarize a text", "Fix the grammar"),
                texts(list(R.id.recyclerViewVertical), R.id.subtopicTitleTV));

        // Clicking the second chip checks it, and the prompt list changes to the second topic's.
        chips.getChildAt(1).performClick();
        idle();
        assertEquals(chips.getChildAt(1).getId(), chips.getCheckedChipId());
        // The first chip is unchecked as the second is checked; only the check changes the list.
        assertEquals(Arrays.asList("Explain code", "Find a bug", "Write a function"),
                texts(list(R.id.recyclerViewVertical), R.id.subtopicTitleTV));

        // A home screen opened with a topic index shows that topic, as the drawer's Home passes one.
        HomeFragment home = new HomeFragment();
        Bundle topic = new Bundle();
        // The argument "param1" holds a topic index. Index 1 selects the second chip, "Code".
        topic.putInt("param1", 1);
        home.setArguments(topic);
        activity.showFragment(home, "HomeFragment", true);
        idle();
        // The chips are looked up again because the new home fragment inflated new views, and the
        // earlier group is no longer shown.
        chips = activity.findViewById(R.id.chip_group);
        assertEquals(chips.getChildAt(1).getId(), chips.getCheckedChipId());
        assertEquals(Arrays.asList("Explain code", "Find a bug", "Write a function"),
                texts(list(R.id.recyclerViewVertical), R.id.subtopicTitleTV));
    }

    @Test
    public void promptTapTypedTextAndExampleButtonOpenAChat() {
        start();
        // Tapping the first prompt row opens ChatFragment with that prompt's text already in its
        // field.
        list(R.id.recyclerViewVertical).getChildAt(0).performClick();
        assertEquals("Write a short, polite email to my team about", chatPrompt());

        // Going back returns to home, so the home field and buttons exist again for the next step.
        back();
        EditText field = activity.findViewById(R.id.message_edit_text);
        field.setText("Plan a trip to Rome");
        activity.findViewById(R.id.send_button).performClick();
        assertEquals("Plan a trip to Rome", chatPrompt());
        // Sending passes the typed text to the chat and clears the home field.
        assertEquals("", field.getText().toString());

        back();
        activity.findViewById(R.id.button_example).performClick();
        // The example button opens the chat with an empty field.
        assertEquals("", chatPrompt());
    }

    @Test
    public void savedConversationsListOpenRenameAndDelete() {
        ChatGPTDataBase db = ChatGPTDataBase.getInstance(RuntimeEnvironment.getApplication());
        Date now = new Date();
        // insertGroupAndGetId returns a long, which is cast to int to match the message group ids.
        int keptId = (int) db.getMessageGroupDao().insertGroupAndGetId(new MessageGroupEntity("Recipes", now, now));
        MessageGroupEntity gone = new MessageGroupEntity("A conversation about mountain trips", now, now);
        // Only this group gets a Firestore id, matching the group document written below, so its
        // deletion can be checked in Firestore.
        gone.groupMessageFsId = "goneGroup";
        int goneId = (int) db.getMessageGroupDao().insertGroupAndGetId(gone);
        // Both conversations were uploaded: their documents and the Firestore ids kept in Room
        DocumentReference user = FirebaseFirestore.getInstance().collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid());
        user.collection("groups").document("goneGroup").set(Collections.singletonMap("GroupResume", "mountains"));
        // Messages 0 and 1 belong to the group that will be deleted, and message 2 to the kept
        // group. Each gets the Firestore id "message" plus its index and a matching document, so
        // deletion can be checked message by message.
        int[] groupOf = {goneId, goneId, keptId};
        for (int i = 0; i < 3; i++) {
            int id = (int) db.getMessageDao().insertMessage(new MessageEntity(groupOf[i], 1, "Where to hike?", now));
            db.getMessageDao().updateFsId("message" + i, id);
            user.collection("messages").document("message" + i).set(Collections.singletonMap("MessageDesc", "text"));
        }
        start();
        RecyclerView strip = list(R.id.recyclerViewHorizontal);
        // A summary of 30 characters or more shows its first 27 and "...".
        List<String> both = Arrays.asList("Recipes", "A conversation about mounta...");
        // The rows are compared as sets, so the test does not depend on the order the lists use.
        waitFor(() -> new HashSet<>(texts(strip, R.id.nombreCuenta)).equals(new HashSet<>(both)));

        activity.findViewById(R.id.seeAllTV).performClick();
        idle();
        RecyclerView all = list(R.id.cuentasLista);
        waitFor(() -> new HashSet<>(texts(all, R.id.nombreCuenta)).equals(new HashSet<>(both)));

        // Whichever row comes first, tapping it opens a ChatFragment.
        all.getChildAt(0).performClick();
        idle();
        assertNotNull(fragment("ChatFragment"));
        back();

        // The row index is looked up because the row order is not fixed. The same index is reused
        // for the second edit, which holds only while the cancelled edit leaves the order
        // unchanged.
        int recipes = texts(all, R.id.nombreCuenta).indexOf("Recipes");
        EditGroupDialog dialog = openRowMenu(all, recipes, R.id.menu_edit_group);
        ((EditText) dialog.getDialog().findViewById(R.id.grupoEditarET)).setText("Not saved");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // names() orders by GroupMessageId, so "Recipes", which was inserted first, comes first.
        // The unchanged names show the negative button saved nothing.
        idle();
        assertEquals(Arrays.asList("Recipes", "A conversation about mountain trips"), names(db));

        dialog = openRowMenu(all, recipes, R.id.menu_edit_group);
        // The reopened dialog shows the stored name, not the discarded "Not saved".
        assertEquals("Recipes", ((EditText) dialog.getDialog().findViewById(R.id.grupoEditarET)).getText().toString());
        ((EditText) dialog.getDialog().findViewById(R.id.grupoEditarET)).setText("Cooking");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The rename is complete only when the database and both lists show "Cooking", so all
        // three are polled together.
        waitFor(() -> names(db).get(0).equals("Cooking")
                && texts(all, R.id.nombreCuenta).contains("Cooking") && texts(strip, R.id.nombreCuenta).contains("Cooking"));

        // The strip row is found by its shortened text, because that is what the row displays.
        openRowMenu(strip, texts(strip, R.id.nombreCuenta).indexOf("A conversation about mounta..."), R.id.menu_delete_group);
        waitFor(() -> names(db).equals(List.of("Cooking"))
                && texts(strip, R.id.nombreCuenta).equals(List.of("Cooking")) && texts(all, R.id.nombreCuenta).equals(List.of("Cooking")));
        // Deleting a group also removes its messages from Room, and the kept group is the only
        // MessageGroup row left.
        assertEquals("0", scalar(db, "SELECT COUNT(*) FROM Message WHERE GroupId=?", goneId));
        assertEquals(String.valueOf(keptId), scalar(db, "SELECT GroupMessageId FROM MessageGroup"));
        // In Firestore the deleted group and its two messages are gone, while message2 of the kept
        // group remains.
        assertNull(user.collection("groups").document("goneGroup").get().getResult().getData());
        assertNull(user.collection("messages").document("message0").get().getResult().getData());
        assertNull(user.collection("messages").document("message1").get().getResult().getData());
        assertNotNull(user.collection("messages").document("message2").get().getResult().getData());
    }

    @Test
    public void editDialogRefusesAHostThatCannotSave() {
        // A plain FragmentActivity does not implement NoticeDialogListener, so the dialog throws
        // ClassCastException when the pending transaction runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new EditGroupDialog(new MessageGroupEntity("Recipes", null, null)).show(host.getSupportFragmentManager(), "Confirmar");
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            // fail() is reached only if running the transaction threw nothing.
            fail();
        } catch (ClassCastException e) {
            assertTrue(e.getMessage().endsWith("must implement NoticeDialogListener"));
        }
    }

    private void start() {
        activity = Robolectric.buildActivity(ActivityMainChat.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each sleep, so a condition that already holds returns at
        // once. Otherwise it waits at most 100 rounds of 50 ms, about 5 s, idling after each. The
        // final assert reports a condition that never became true.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void back() {
        // Idling after the back press lets the fragment pop finish before the caller reads the
        // screen.
        activity.onBackPressed();
        idle();
    }

    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String chatPrompt() {
        idle();
        // The chat fragment is looked up fresh on each call, so a missing ChatFragment shows up as
        // a NullPointerException here.
        View chat = fragment("ChatFragment").getView();
        return ((EditText) chat.findViewById(R.id.message_edit_text)).getText().toString();
    }

    /** The list laid out at the window's size, so that its rows exist as views. */
    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        View root = activity.getWindow().getDecorView();
        // The window is measured at an exact 480 by 4000 pixels. The tall height lets short lists
        // lay out every row as a child view. The layout call that follows places the rows that the
        // measure pass sized.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return list;
    }

    private List<String> texts(RecyclerView list, int textId) {
        // The list is laid out again before reading, so rows added since the last pass exist.
        // getChildCount counts only the rows that were laid out.
        list(list.getId());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Taps the row's dots and then the menu item; the edit item's dialog is returned. */
    private EditGroupDialog openRowMenu(RecyclerView list, int row, int itemId) {
        // The popup's listener is called directly with the menu item, so no popup view has to be
        // shown or clicked.
        list.getChildAt(row).findViewById(R.id.dotsMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
        // When the item opens no dialog the result is simply unused, as the delete call shows.
        return (EditGroupDialog) fragment("Confirmar");
    }

    private static List<String> names(ChatGPTDataBase db) {
        List<String> out = new ArrayList<>();
        // The query passes null arguments, and ordering by id returns the groups in insertion
        // order.
        try (Cursor c = db.query("SELECT GroupResume FROM MessageGroup ORDER BY GroupMessageId", null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    private static String scalar(ChatGPTDataBase db, String sql, Object... args) {
        try (Cursor c = db.query(sql, args)) {
            // The first column of the first row is read as a string, so a COUNT comes back as, for
            // example, "0".
            c.moveToFirst();
            return c.getString(0);
        }
    }
}
