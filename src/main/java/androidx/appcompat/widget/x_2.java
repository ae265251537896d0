package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Shrunk name of appcompat's AppCompatDrawableManager: its default tint mode and colour filters.
 */
public final class x_2 {

    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
