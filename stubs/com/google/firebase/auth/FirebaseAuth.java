// Stand-in for Firebase Auth (not served here): the current user, set by the sign-in stand-in
// (AuthUI's sign-in screen) and cleared by signing out. Accounts are kept by e-mail in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** E-mail and password sign-in: the account of that e-mail, made on its first sign-in. */
    public FirebaseUser signIn(String email) {
        // Checks no password and answers at once, where Firebase verifies the password inside a
        // Task.
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            user = new FirebaseUser(uid, name, email, null, "password");
            accounts.put(email, user);
        }
        currentUser = user;
        return user;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(new IllegalArgumentException("No account has the e-mail " + email));
        }
        return Tasks.forResult(null);
    }
}
