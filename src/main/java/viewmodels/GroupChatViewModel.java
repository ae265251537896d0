package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.ChatRepository;
import app.data.task.RepositoryTask;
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
     * Deletes the group and its messages on the database executor, and its Firestore copy under
     * users/{userId}/groups when it was uploaded (a group never uploaded has no FS id).
     */
    public void deleteGroup(String userId, MessageGroupEntity group) {
        ChatGPTDataBase.executor.execute(new RepositoryTask(repository, group, 1));
        if (group.groupMessageFsId != null) {
            FirebaseFirestore.getInstance().collection("users").document(userId)
                    .collection("groups").document(group.groupMessageFsId).delete();
        }
    }
}
