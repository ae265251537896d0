package com.google.android.material.datepicker;

/**
 * Shrunk name of material's MaterialCalendar (1.1 and later; the material 1.0.0 used here has no
 * date picker). Its name is what the calendar style's error message shows.
 */
public final class k_2 {
}
