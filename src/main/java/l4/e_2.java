package l4;

import android.content.SharedPreferences;

import java.util.Date;

import license.LicensePrefs;
import prompts.PromptPreferences;

/**
 * The app's static helpers merged under one shrunk name. m is the Room type converter from a
 * date to its epoch milliseconds (null stays null).
 */
public final class e_2 {
    private e_2() {
    }

    public static Long m(Date date) {
        return date == null ? null : date.getTime();
    }

    public static void t(SharedPreferences prefs, String key, Date date) {
        LicensePrefs.setDate(prefs, key, date);
    }

    public static void F(SharedPreferences prefs) {
        PromptPreferences.init(prefs);
    }
}
