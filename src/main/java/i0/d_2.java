package i0;

import android.content.Context;

/**
 * Shrunk name of material's CalendarItemStyle (1.1 and later): the style of one kind of calendar
 * item (day, selected day, today, year...), named by its style resource.
 */
public final class d_2 {

    public final int styleResId;

    private d_2(int styleResId) {
        this.styleResId = styleResId;
    }

    public static d_2 a(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        return new d_2(styleResId);
    }
}
