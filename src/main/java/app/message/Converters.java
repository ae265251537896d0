/*
 * Turns a Date into epoch milliseconds for storage, keeping null as null.
 */
package app.message;

import java.util.Date;

/**
 * Room's type converter from a date to its epoch milliseconds (null stays null).
 */
public final class Converters {
    private Converters() {
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
