/*
 * Chains the sign-out task to this listener's onComplete, which does the local cleanup on the host
 * ActivityMainChat.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentavo.chatgpt.activities.ActivityMainChat;
import com.fentavo.chatgpt.activities.ActivityStart;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.g_2;

import license.LicensePrefs;

/**
 * The drawer header's Logout link (kind 4): signs out, then, as the settings logout does, resets
 * lastUpdateGroups to 1900 (nothing here reads it back), empties the local database and returns to
 * the sign-in.
 */
public final class LogoutClickListener implements View.OnClickListener, OnCompleteListener<Void> {
    public final ActivityMainChat activity;

    /**
     * kind is not stored; every instance behaves the same.
     */
    public LogoutClickListener(ActivityMainChat activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AuthUI.getInstance().signOut(activity).addOnCompleteListener(this);
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // The task's result is not read, so the cleanup runs after any completion of the sign-out.
        SharedPreferences prefs = activity.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
        // g_2.j(1900) is midnight on 1 January 1900, written as milliseconds.
        LicensePrefs.setDate(prefs, "lastUpdateGroups", g_2.j(1900));
        activity.getChatViewModel().repository.deleteAll();
        // The sign-in screen is started before finish, and finishing removes the main window, so
        // Back does not return to it.
        activity.startActivity(new Intent(activity, ActivityStart.class));
        activity.finish();
    }
}
