// Stand-in for FirebaseUI Auth (not served here): the application context (set at start by the
// Firebase init provider), the sign-in intent (a plain e-mail sign-in screen) and sign-out.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();
    private static Context applicationContext;

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public final class SignInIntentBuilder {
        public Intent build() {
            // The intent carries no flow parameters, whereas FirebaseUI's builder puts the chosen
            // providers and options in it.
            return new Intent(applicationContext, KickoffActivity.class);
        }
    }
}
