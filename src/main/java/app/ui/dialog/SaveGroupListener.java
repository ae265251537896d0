/*
 * Positive-button handler that copies the EditText's text into the fragment's group and queues a
 * RepositoryTask on the shared database executor to store it. It reaches the repository by casting
 * the fragment's listener to ActivityMainChat, so the host activity must be that class.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import app.data.ChatRepository;
import app.data.task.RepositoryTask;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;

/**
 * Listener del botón aceptar que guarda la descripción del grupo
 */
public final class SaveGroupListener implements DialogInterface.OnClickListener {

    public final EditGroupDialog fragment;
    public final EditText input;

    public SaveGroupListener(EditGroupDialog editGroupDialog, EditText grupoedittext) {
        this.fragment = editGroupDialog;
        this.input = grupoedittext;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        // Código para el boton positive
        this.fragment.getDialog().cancel();

        // The group object is updated before the task is queued, so the task works on the new
        // description.
        fragment.group.groupResume = input.getText().toString();

        // Se edita el grupo
        ChatRepository repository = ((ActivityMainChat) fragment.listener).chatViewModel.repository;
        ChatGPTDataBase.executor.execute(new RepositoryTask(repository, fragment.group, 0));
        this.fragment.getDialog().cancel();
    }
}
