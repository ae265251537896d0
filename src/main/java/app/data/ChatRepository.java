/*
 * Wraps the app-wide ChatGPTDataBase for the view models. It exposes the group and message DAOs
 * directly and adds two conveniences: observing the group list and clearing everything.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.message.MessageGroupDao;
import app.message.MessageGroupEntity;

import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;

import data.MessageDao;

import java.util.List;

/**
 * The view models' access to the local database: both DAOs of the shared ChatGPTDataBase.
 */
public final class ChatRepository {

    public final MessageGroupDao groupDao;
    public final MessageDao messageDao;

    public ChatRepository(Application application) {
        ChatGPTDataBase database = ChatGPTDataBase.getInstance(application);
        this.groupDao = database.getMessageGroupDao();
        this.messageDao = database.getMessageDao();
    }

    /**
     * Returned as the DAO gives it, so callers observe the list through LiveData instead of
     * reading it once.
     */
    public LiveData<List<MessageGroupEntity>> getGroups() {
        return groupDao.getGroups();
    }

    // Empties the local database: the messages first, then their groups.
    public void deleteAll() {
        messageDao.deleteAll();
        groupDao.deleteAll();
    }
}
