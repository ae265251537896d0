// Stand-in for material's CalendarItemStyle under its shrunk name (material 1.1 and later; the
// material 1.0.0 these machines can use lacks it): the style of one kind of calendar item (day,
// selected day, today, year...), named by its style resource.
package i0;

import android.content.Context;

public final class d_2 {

    public final int styleResId;

    private d_2(int styleResId) {
        this.styleResId = styleResId;
    }

    public static d_2 a(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("A calendar item style needs a style resource, not 0");
        }
        return new d_2(styleResId);
    }
}
