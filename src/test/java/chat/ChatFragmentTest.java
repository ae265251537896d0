/*
 * Runs the chat fragment inside the main activity against a local ChatCompletionServer. The
 * server's URL is stored in preferences for ChatApi, along with a freshly signed-in random user
 * and five prompts. Tests put a fragment in place with open, type and tap send, then poll with
 * waitFor until the answer row appears, because the reply arrives off the main thread while
 * results only land when the main looper is idled. They check the message list, the prompt count,
 * what the local database and Firestore hold afterwards, and the intents started for sharing,
 * copying and the PDF export.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.message.MessageEntity;
import app.ui.dialog.ShowAdsDialog;
import chatservice.ChatCompletionServer;
import viewmodels.LoadingViewModel;
import viewmodels.ViewModelResolver;

/** The chat screen (jobs 8, 9, 10) in the main window, answered by the chat-service stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the PDF's title icon goes through Bitmap.compress
public class ChatFragmentTest {

    /**
     * A new server for each test, stopped in tearDown.
     */
    private ChatCompletionServer server;
    private SharedPreferences prefs;
    private String uid;
    private ActivityMainChat activity;

    @Before
    public void setUp() throws Exception {
        server = new ChatCompletionServer(0).start();
        Context app = RuntimeEnvironment.getApplication();
        // A random email gives each test its own user id, so Firestore documents from other tests
        // do not mix in.
        uid = FirebaseAuth.getInstance().signIn(UUID.randomUUID() + "@example.com").getUid();
        prefs = app.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
        // commit writes before the activity is built, so the fragment reads this URL, this user id
        // and the count of 5.
        prefs.edit().putString(ChatApi.SERVICE_URL_KEY, server.url()).putString("fsUserId", uid)
                .putInt("promptsCount", 5).commit();
        // Robolectric does not start the manifest's providers by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fentavo.chatgpt.firebaseinitprovider");
        // Building the activity needs Firebase initialised by the provider set up just above.
        activity = Robolectric.buildActivity(ActivityMainChat.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseAuth.getInstance().signOut();
        // The database is a process-wide singleton: the next test opens its own.
        if (ChatGPTDataBase.instance != null) {
            ChatGPTDataBase.instance.close();
            ChatGPTDataBase.instance = null;
        }
    }

    private ChatFragment open(ChatFragment fragment) {
        // Returns the instance that the fragment manager holds once idling has let the transaction
        // commit.
        activity.showFragment(fragment, "ChatFragment", false);
        idle();
        return (ChatFragment) activity.getSupportFragmentManager().findFragmentByTag("ChatFragment");
    }

    private static void idle() {
        // Advances the main looper by 50 ms, running whatever falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of idling plus a 20 ms sleep, about 6 seconds of sleep in all, give the
        // background reply time to arrive; the final assert fails the test if it never does.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    private static boolean answered(ChatFragment chat, int rows) {
        // Done when the list has exactly this many rows and the last one is type 3, the type that
        // both answers and error rows carry in these tests.
        return chat.messages.size() == rows && chat.messages.get(rows - 1).type == 3;
    }

    private static void send(ChatFragment chat, String text) {
        chat.editText.setText(text);
        // Sending reads the field, so the text is set first.
        chat.sendButton.performClick();
    }

    /** Lays the list out so its rows can be tapped. */
    private static View row(ChatFragment chat, int position) {
        RecyclerView list = chat.recyclerView;
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows; without
        // it, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void twoPromptsAreAnsweredSavedUploadedAndListed() throws Exception {
        // The last argument prefills the input field.
        ChatFragment chat = open(ChatFragment.newInstance(0, "", "Code", "Write code", "Hello there"));
        assertEquals("Hello there", chat.editText.getText().toString());

        chat.sendButton.performClick();
        // Right after sending, a row of type 2 holds the answer's place until the reply arrives.
        assertEquals(2, chat.messages.get(1).type); // the typing row
        waitFor(() -> answered(chat, 2));
        send(chat, "And now?");
        waitFor(() -> answered(chat, 4));

        // Answers number the prompts across the conversation and count the prompt's words: "Hello
        // there" has 2.
        assertEquals("Answer 1 to \"Hello there\": 2 words read.", chat.messages.get(1).text);
        assertEquals("Answer 2 to \"And now?\": 2 words read.", chat.messages.get(3).text);
        // Each answered prompt uses one, so 5 - 2 = 3.
        assertEquals(3, prefs.getInt("promptsCount", -1));

        // The group and its four messages, saved and uploaded under the Firestore ids recorded.
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Map<String, Object> group = firestore.collection("users").document(uid).collection("groups")
                .document(chat.groupFsId).get().getResult().getData();
        assertEquals("Hello there", group.get("GroupResume"));
        // Firestore returns the number as a long, so groupId is widened to compare.
        assertEquals((long) chat.groupId, group.get("GroupMessageId"));
        List<MessageEntity> saved = ChatGPTDataBase.getInstance(activity).getMessageDao().getMessages(chat.groupId);
        assertEquals(4, saved.size());
        for (int i = 0; i < 4; i++) {
            // Saved rows alternate: prompts at even indexes are flagged 1 and answers 0.
            assertEquals(i % 2 == 0 ? 1 : 0, saved.get(i).messageUser);
            Map<String, Object> uploaded = firestore.collection("users").document(uid).collection("messages")
                    .document(saved.get(i).messageFsId).get().getResult().getData();
            assertEquals(chat.messages.get(i).text, uploaded.get("MessageDesc"));
        }

        // Opened again from the list, the conversation shows its messages and clears the flag.
        LoadingViewModel loading = new ViewModelResolver(activity).get(LoadingViewModel.class);
        // Set to true here so the test can see the reopened fragment clear it.
        loading.loading.setValue(Boolean.TRUE);
        activity.onBackPressed();
        idle();
        ChatFragment again = open(ChatFragment.newInstance(chat.groupId, chat.groupFsId, "", "", ""));
        // Messages load asynchronously, so the test waits for all four.
        waitFor(() -> again.messages.size() == 4);
        assertEquals("And now?", again.messages.get(2).text);
        assertEquals(3, again.messages.get(3).type);
        assertFalse(loading.loading.getValue());
    }

    @Test
    public void refusedSendsAskNothing() {
        ChatFragment chat = open(ChatFragment.newInstance(0, "", "", "", ""));
        // An empty field does nothing.
        send(chat, "   ");
        // Whitespace-only text is not sent and costs no prompt.
        assertTrue(chat.messages.isEmpty());
        assertEquals(5, prefs.getInt("promptsCount", -1));

        // A free user with no prompts left gets the ads dialog instead.
        prefs.edit().putInt("promptsCount", 0).commit();
        send(chat, "Hello");
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("missiles") instanceof ShowAdsDialog);
        assertTrue(chat.messages.isEmpty());
        // The text stays in the field while the ads dialog is shown.
        assertEquals("Hello", chat.editText.getText().toString());
    }

    @Test
    public void failingServiceShowsTheErrorSavesNothingAndGivesThePromptBack() throws Exception {
        ChatFragment chat = open(ChatFragment.newInstance(0, "", "", "", ""));
        // Swapping the path segment makes the service answer 404.
        prefs.edit().putString(ChatApi.SERVICE_URL_KEY, server.url().replace("/v1/", "/none/")).commit();
        send(chat, "Hello");
        waitFor(() -> answered(chat, 2));
        // The error appears as the answer row, using the chat_error string filled with the status.
        assertEquals(activity.getString(R.string.chat_error, "HTTP 404"), chat.messages.get(1).text);
        // A failed answer leaves the count at 5, saves no group (id 0) and enables send again.
        assertEquals(5, prefs.getInt("promptsCount", -1));
        assertEquals(0, chat.groupId);
        assertTrue(chat.sendButton.isEnabled());

        // The next question goes with the questions and answers only, not the error row
        prefs.edit().putString(ChatApi.SERVICE_URL_KEY, server.url()).commit();
        send(chat, "Again");
        waitFor(() -> answered(chat, 4));
        // This is the second answer the server gives, so it is numbered 2; "Again" is one word.
        assertEquals("Answer 2 to \"Again\": 1 words read.", chat.messages.get(3).text);
        // The request carries the earlier messages but not the error row's text.
        assertFalse(server.lastRequest.contains("HTTP 404"));
        // Only the successful prompt is charged: 5 - 1 = 4.
        assertEquals(4, prefs.getInt("promptsCount", -1));
    }

    @Test
    public void bubblesShareAndCopyTheirText() throws Exception {
        ChatFragment chat = open(ChatFragment.newInstance(0, "", "", "", "Share me"));
        chat.sendButton.performClick();
        waitFor(() -> answered(chat, 2));

        row(chat, 0).findViewById(R.id.shareIV).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share me", shared.getStringExtra(Intent.EXTRA_TEXT));

        row(chat, 1).findViewById(R.id.copyIV).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(chat.messages.get(1).text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.word_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportedPdfIsSharedThroughTheFileProvider() throws Exception {
        ChatFragment chat = open(ChatFragment.newInstance(0, "", "", "", "First question"));
        chat.sendButton.performClick();
        waitFor(() -> answered(chat, 2));
        send(chat, "Second question");
        waitFor(() -> answered(chat, 4));

        // The export runs from the activity's menu and is shared through a chooser.
        shadowOf(activity).clickMenuItem(R.id.action_pdf);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", shared.getType());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the package name plus ".fileprovider", so the file is
        // handed out through the app's FileProvider.
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
    }
}
