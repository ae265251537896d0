package d0;

import androidx.core.graphics.ColorUtils;

/**
 * Shrunk name of androidx.core's ColorUtils; b composites a foreground colour over a background.
 */
public final class a_2 {

    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
