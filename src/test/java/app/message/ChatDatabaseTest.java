/*
 * Drives the Room database through its DAOs and the GroupChatViewModel's LiveData, checks that
 * concurrent getInstance calls share one database, and reads Firestore document maps into
 * GroupMessage and ChatMessage. Room and ChatGPTDataBase.executor do their work on other threads,
 * so assertions on LiveData wait in await, which idles the main looper and polls. Every test
 * starts with the ChatGPTDataBase.instance singleton cleared, so getInstance builds a fresh
 * database and no test sees another's rows.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.data.ChatRepository;

import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import data.MessageDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewmodels.GroupChatViewModel;

/** The local database through its DAOs, repository and view model, and Firestore documents read back. */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    private Application app;
    /**
     * Every emission of the groups LiveData is appended here in order, so the last element is
     * always the newest list.
     */
    private final List<List<MessageGroupEntity>> seen = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ChatGPTDataBase.instance = null;
    }

    // Idles the main looper until the condition holds: Room's queries and the executor run on threads.
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 passes with a 10 ms sleep each give the condition roughly 5 seconds before the
        // test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    private List<MessageGroupEntity> last() {
        // Returns null until the observer has received anything, so conditions check for null
        // before looking at the list.
        return seen.isEmpty() ? null : seen.get(seen.size() - 1);
    }

    @Test
    public void groupsAndMessagesLiveInRoom() throws Exception {
        GroupChatViewModel viewModel = new GroupChatViewModel(app);
        ChatRepository repository = viewModel.repository;
        MessageDao messages = ChatGPTDataBase.getInstance(app).getMessageDao();
        LiveData<List<MessageGroupEntity>> groups = viewModel.getGroups();
        groups.observeForever(seen::add);
        // On a fresh database, the first emission the test waits for is an empty list.
        await(() -> last() != null && last().isEmpty());

        MessageGroupEntity group = new MessageGroupEntity("first prompt", new Date(1000), new Date(2000));
        // insertGroupAndGetId returns the row id as a long. It is narrowed to int and stored back
        // on the entity, because later lookups and updates use it.
        group.groupMessageId = (int) repository.groupDao.insertGroupAndGetId(group);
        MessageGroupEntity older = new MessageGroupEntity(null, null, new Date(1500));
        older.groupMessageId = (int) repository.groupDao.insertGroupAndGetId(older);
        assertTrue(group.groupMessageId > 0 && older.groupMessageId > group.groupMessageId);
        // The id returned for the inserted message is what updateFsId uses to find the row.
        int question = (int) messages.insertMessage(new MessageEntity(group.groupMessageId, 1, "hello", new Date(3000)));
        messages.insertMessage(new MessageEntity(group.groupMessageId, 0, "hi there", null));
        messages.updateFsId("fsMessage", question);
        List<MessageEntity> stored = messages.getMessages(group.groupMessageId);
        assertEquals(2, stored.size());
        assertEquals("hello", stored.get(0).messageDesc);
        // Dates are stored and read back as epoch milliseconds, and a null date stays null.
        assertEquals(3000, stored.get(0).messageDate.getTime());
        assertEquals("fsMessage", stored.get(0).messageFsId);
        assertNull(stored.get(1).messageDate);

        // Newest last update first; null columns come back null.
        await(() -> last().size() == 2);
        // The first group's last update (2000) is later than that of the group inserted afterwards
        // (1500), so the group inserted first comes back first.
        assertEquals(group.groupMessageId, last().get(0).groupMessageId);
        assertNull(last().get(1).groupResume);
        assertNull(last().get(1).groupMessageDate);

        // Raising the second group's last update to 9000 must reorder the observed list and put
        // that group first.
        repository.groupDao.setLastUpdate(new Date(9000), older.groupMessageId);
        await(() -> last().get(0).groupMessageId == older.groupMessageId);
        assertEquals(9000, last().get(0).groupMessageLastUpdate.getTime());
    }

    @Test
    public void poolWorkersAskingAtOnceShareOneDatabase() throws Exception {
        // Twenty rounds give the four concurrent calls many chances to overlap during creation of
        // the singleton.
        for (int round = 0; round < 20; round++) {
            ChatGPTDataBase.instance = null;
            // The latch holds all four tasks until countDown, so their getInstance calls start
            // together on the pool's workers.
            CountDownLatch go = new CountDownLatch(1);
            List<Future<ChatGPTDataBase>> got = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                got.add(ChatGPTDataBase.executor.submit(() -> {
                    go.await();
                    return ChatGPTDataBase.getInstance(app);
                }));
            }
            go.countDown();
            for (Future<ChatGPTDataBase> one : got) {
                // Every future must return the same instance as the first.
                assertSame(got.get(0).get(), one.get());
            }
        }
    }

    @Test
    public void firestoreDocumentsBecomeObjects() {
        DocumentReference document = FirebaseFirestore.getInstance().collection("users").document("uid2")
                .collection("groups").document("g1");
        Map<String, Object> fields = new HashMap<>();
        fields.put("GroupMessageId", 7);
        fields.put("GroupMessageDate", new Date(1000));
        fields.put("GroupMessageLasUpdate", new Date(2000));
        document.set(fields);
        // getResult is read straight after set, so the test relies on the task having completed by
        // then. The key GroupMessageLasUpdate is the one GroupMessage reads its last update from,
        // and the missing groupResume stays null.
        GroupMessage group = new GroupMessage("g1", document.get().getResult().getData());
        assertEquals(7, group.groupMessageIdNumber);
        assertNull(group.groupResume);
        assertEquals(2000, group.groupMessageLastUpdate.getTime());

        Map<String, Object> message = new HashMap<>();
        message.put("MessageUser", 1);
        message.put("MessageDesc", "hello");
        message.put("MessageDate", new Date(3000));
        document.set(message);
        try {
            // Without a GroupId entry, building a ChatMessage throws NullPointerException instead
            // of leaving a default id.
            new ChatMessage("m1", document.get().getResult().getData());
            fail("a message without GroupId must not be read");
        } catch (NullPointerException expected) {
        }
        // The same map, now with GroupId added, is written again and then reads successfully.
        message.put("GroupId", 7);
        document.set(message);
        ChatMessage read = new ChatMessage("m1", document.get().getResult().getData());
        assertEquals(7, read.groupId);
        assertEquals("hello", read.messageDesc);
        assertEquals(3000, read.messageDate.getTime());
    }
}
