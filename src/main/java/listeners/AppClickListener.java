/*
 * Dispatches a tap on the kind fixed at construction. owner and data are untyped and cast per
 * kind, so a wrong pairing fails with ClassCastException at tap time. The row kind opens
 * ChatFragment through the host activity, the logout kind hands the sign-out task to ChatCallback,
 * and the reset kind mails the signed-in user. Kinds without a case are ignored.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.SubtopicAdapter;
import app.chat.SubtopicViewHolder;
import app.navigation.ChatCallback;
import app.settings.ConfigurationFragment;

import chat.ChatFragment;

import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import model.Subtopic;

/**
 * The app's click listeners under one class. Kind 2: a prompt row (owner = its holder,
 * data = the adapter) opens a chat with the prompt. Kind 4: logout (owner = the settings screen,
 * data = its preferences), finished by ChatCallback kind 12. Kind 5: password reset mail
 * (owner = the settings screen, data = the user).
 */
public final class AppClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public AppClickListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The position is read from the holder at tap time, so it follows later inserts
                // and removals.
                int position = ((SubtopicViewHolder) owner).adapterPosition();
                // NO_POSITION when the row was removed or lies between layouts; returning here
                // avoids items.get(-1), which would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                SubtopicAdapter adapter = (SubtopicAdapter) data;
                Subtopic subtopic = adapter.items.get(position);
                // The adapter's listener must be a Fragment attached to an ActivityMainChat for
                // these casts to work.
                ActivityMainChat activity = (ActivityMainChat) ((Fragment) adapter.listener).getActivity();
                // Passes the subtopic's title, description and prompt; its hint and imageName are
                // not sent.
                activity.showFragment(ChatFragment.newInstance(0, "", subtopic.title, subtopic.description, subtopic.prompt),
                        "ChatFragment", false);
                break;
            }
            case 4: {
                ConfigurationFragment fragment = (ConfigurationFragment) owner;
                // raw Task: ChatCallback completes tasks of any result type
                ((Task) AuthUI.getInstance().signOut(fragment.requireContext())).addOnCompleteListener(new ChatCallback(this, 12));
                break;
            }
            case 5: {
                ConfigurationFragment fragment = (ConfigurationFragment) owner;
                FirebaseAuth.getInstance().sendPasswordResetEmail(((FirebaseUser) data).getEmail());
                // Shown straight after the request is issued, without waiting for the mail
                // request's outcome.
                Toast.makeText(fragment.requireContext(), R.string.PasswordResetSent, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
