// Stand-in for FirebaseUI Auth (not served here): its sign-in screen, an e-mail field and a button.
// An empty e-mail is refused; otherwise the user is signed in and the result is OK. Leaving the
// screen (back) gives RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public final class KickoffActivity extends Activity {
    public EditText emailField;
    public Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emailField = new EditText(this);
        emailField.setHint("Email");
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        signInButton = new Button(this);
        signInButton.setText("Sign in with email");
        signInButton.setOnClickListener(v -> {
            String email = emailField.getText().toString().trim();
            if (email.isEmpty()) {
                emailField.setError("Enter your email address to continue");
                return;
            }
            // Signs in by e-mail alone and then returns RESULT_OK with no data; FirebaseUI asks
            // for a password and returns its response in an intent.
            FirebaseAuth.getInstance().signIn(email);
            setResult(RESULT_OK);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(emailField);
        layout.addView(signInButton);
        setContentView(layout);
    }
}
