/*
 * Builds one ChatRepository from the application when created; LogoutClickListener reaches it to
 * delete all local data.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.ChatRepository;

/**
 * The main window's view model: the repository its dialogs and logout use.
 */
public class ChatViewModel extends AndroidViewModel {

    public final ChatRepository repository;

    public ChatViewModel(Application application) {
        super(application);
        this.repository = new ChatRepository(application);
    }
}
