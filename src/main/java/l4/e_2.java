package l4;

import java.util.Date;

/**
 * Static helpers of the app merged under one shrunk name. m is the Room type converter from a
 * date to its epoch milliseconds (null stays null); the screens' helpers are added here too.
 */
public final class e_2 {

    public static Long m(Date date) {
        return date == null ? null : date.getTime();
    }
}
