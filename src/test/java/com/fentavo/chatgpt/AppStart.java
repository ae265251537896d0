/*
 * Walks the app's start by hand under Robolectric and prints the visible texts of each screen. It
 * starts a local chat completion server and writes its URL into the app's shared preferences. It
 * then builds the start activity and plays the sign-in screen that activity asked for, handing
 * that screen's result code back. Finally it builds whichever activity the start activity launched
 * next. Each step reads the intent that the activity before it recorded through its shadow, so the
 * steps only work in this order.
 */
package com.fentavo.chatgpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavo.chatgpt.activities.ActivityStart;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import chat.ChatApi;
import chatservice.ChatCompletionServer;

/**
 * The app's start (README): the chat-service stand-in, then the launcher activity under
 * Robolectric. The user signs in on the sign-in screen (you@example.com) and the main window
 * opens; the texts each screen shows are printed. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The system installs the manifest's providers at process start; Robolectric does not
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // Port 0 lets the server take any free port, and url() reports the real address. That
        // address is stored with commit(), so it is on disk before any activity reads the
        // preferences.
        ChatCompletionServer server = new ChatCompletionServer(0).start();
        RuntimeEnvironment.getApplication().getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE).edit()
                .putString(ChatApi.SERVICE_URL_KEY, server.url()).commit();

        Activity start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // Robolectric records activities started for a result instead of running them, so the
        // sign-in screen is built here from the recorded intent.
        Intent signIn = shadowOf(start).getNextStartedActivityForResult().intent;
        KickoffActivity screen = Robolectric.buildActivity(KickoffActivity.class, signIn).setup().get();
        print("Sign-in screen", screen);
        screen.emailField.setText("you@example.com");
        screen.signInButton.performClick();
        // Only the result code is handed back, with null data, so the start activity must decide
        // from the code and the signed-in state alone.
        shadowOf(start).receiveResult(signIn, shadowOf(screen).getResultCode(), null);

        Intent next = shadowOf(start).getNextStartedActivity();
        // The class comes from the started intent's component, so the walk follows wherever the
        // start activity sends the user rather than assuming a screen.
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(nextClass, next).setup().get();
        // Two seconds of virtual time let tasks the main window delayed during creation run before
        // its texts are printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("Main window", main);
        server.stop();
    }

    private static void print(String title, Activity activity) {
        System.out.println("=== " + title + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Returning here also skips every child of a hidden or gone container, so only what could
        // be on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text prints as is, an empty field prints its hint in brackets, and an
            // empty field without a hint prints nothing.
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
