/*
 * Builds and shifts java.util.Date values through Calendar in the default time zone; each call
 * makes its own Calendar, so no state is shared.
 */
package kotlin.jvm.internal;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's date helpers under their shrunk names.
 */
public final class g_2 {
    private g_2() {
    }

    // 1 January of the year, 00:00
    public static Date j(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond fields that getInstance filled
        // from the current time, so the result is exactly midnight.
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar.getTime();
    }

    public static Date v() {
        return new Date();
    }

    public static int w(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Calendar.add carries across field limits: one day added to the last day of a year yields the
     * first day of the next, and negative counts go backwards.
     */
    public static Date e(int days, Date date) {
        return plus(Calendar.DAY_OF_YEAR, days, date);
    }

    /**
     * Adding a year to 29 February gives 28 February, because add clamps the day to the target
     * month's length.
     */
    public static Date f(int years, Date date) {
        return plus(Calendar.YEAR, years, date);
    }

    private static Date plus(int field, int amount, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
