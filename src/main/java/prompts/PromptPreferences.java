/*
 * Writes the starting prompt allowance once.
 */
package prompts;

import android.content.SharedPreferences;

/**
 * Seeds the free prompt count the first time the app runs.
 */
public final class PromptPreferences {
    public static final int INITIAL_PROMPTS = 5;

    private PromptPreferences() {
    }

    public static void init(SharedPreferences prefs) {
        // The contains check keeps a count that was already spent down from being reset to 5 on
        // later launches.
        if (!prefs.contains("promptsCount")) {
            prefs.edit().putInt("promptsCount", INITIAL_PROMPTS).apply();
        }
    }
}
