/*
 * Exposes the stored conversation groups as LiveData and removes a group from both the local
 * database and Firestore. Each instance creates its own ChatRepository from the application.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.ChatRepository;
import app.data.task.RepositoryTask;
import app.message.MessageEntity;
import app.message.MessageGroupEntity;

import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

/**
 * The conversation lists' view model: the saved groups, and deleting one locally and in Firestore.
 * filterMode and userId are set by the home screen.
 */
public class GroupChatViewModel extends AndroidViewModel {

    public final ChatRepository repository;
    public int filterMode;
    public String userId;

    public GroupChatViewModel(Application application) {
        super(application);
        this.repository = new ChatRepository(application);
    }

    public LiveData<List<MessageGroupEntity>> getGroups() {
        return repository.getGroups();
    }

    /**
     * Deletes the group and its messages on the database executor, and their Firestore copies under
     * users/{userId}/messages and users/{userId}/groups when uploaded (never uploaded: no FS id).
     */
    public void deleteGroup(String userId, MessageGroupEntity group) {
        // The database work runs on ChatGPTDataBase.executor, off the calling thread; the method
        // returns before that work finishes.
        ChatGPTDataBase.executor.execute(() -> {
            // Messages are read before RepositoryTask runs, because their Firestore ids are gone
            // once the local rows are deleted.
            for (MessageEntity message : repository.messageDao.getMessages(group.groupMessageId)) {
                // A message with no Firestore id was never uploaded and only needs the local
                // delete.
                if (message.messageFsId != null) {
                    FirebaseFirestore.getInstance().collection("users").document(userId)
                            .collection("messages").document(message.messageFsId).delete();
                }
            }
            new RepositoryTask(repository, group, 1).run();
        });
        // Issued on the calling thread at once, without waiting for the executor, so the group
        // document may be deleted before its messages.
        if (group.groupMessageFsId != null) {
            FirebaseFirestore.getInstance().collection("users").document(userId)
                    .collection("groups").document(group.groupMessageFsId).delete();
        }
    }
}
