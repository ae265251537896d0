/*
 * Sits in appcompat's own package so it can reach the package-private ThemeUtils. It re-exports
 * that class's state sets and theme-attribute colour lookups, unchanged, to app code outside the
 * package.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Appcompat's ThemeUtils is package-private: this hands its state sets and theme colour lookups
 * on to the app.
 */
public final class ThemeUtilsAccess {

    /**
     * These are the very arrays ThemeUtils holds, not copies, so writing into one changes
     * appcompat's own set.
     */
    public static final int[] DISABLED_STATE_SET = ThemeUtils.DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET = ThemeUtils.FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET = ThemeUtils.PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET = ThemeUtils.CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET = ThemeUtils.EMPTY_STATE_SET;

    /**
     * Passes straight through; the result is whatever ThemeUtils gives for attr's disabled look.
     */
    public static int getDisabledThemeAttrColor(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    public static int getThemeAttrColor(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
