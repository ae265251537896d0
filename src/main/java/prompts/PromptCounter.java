/*
 * Keeps the remaining free prompts under the promptsCount key.
 */
package prompts;

import android.content.SharedPreferences;

/**
 * The free prompts left, read and spent.
 */
public final class PromptCounter {
    private PromptCounter() {
    }

    public static int getPromptsLeft(SharedPreferences prefs) {
        // A missing key counts as INITIAL_PROMPTS, 5.
        return prefs.getInt("promptsCount", PromptPreferences.INITIAL_PROMPTS);
    }

    public static void usePrompt(SharedPreferences prefs) {
        // Never goes below zero: 1 becomes 0 and 0 stays 0.
        prefs.edit().putInt("promptsCount", Math.max(0, getPromptsLeft(prefs) - 1)).apply();
    }
}
