// Stand-in for material's CalendarItemStyle (material 1.1 and later; the
// material 1.0.0 these machines can use lacks it): the style of one kind of calendar item (day,
// selected day, today, year...), named by its style resource.
package com.google.android.material.datepicker;

import android.content.Context;

public final class CalendarItemStyle {

    public final int styleResId;

    private CalendarItemStyle(int styleResId) {
        this.styleResId = styleResId;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("A calendar item style needs a style resource, not 0");
        }
        return new CalendarItemStyle(styleResId);
    }
}
