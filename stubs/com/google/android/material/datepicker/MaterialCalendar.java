// Stand-in for material's MaterialCalendar (material 1.1 and later; the
// material 1.0.0 these machines can use has no date picker). Its name is what the calendar style's
// error message shows.
package com.google.android.material.datepicker;

/**
 * An empty class, not a Fragment.
 */
public final class MaterialCalendar {
}
