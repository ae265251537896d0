package w3;

import com.fentavo.chatgpt.R;

/**
 * Shrunk name of material's styleable arrays (1.1 and later); o is MaterialCalendar's.
 */
public final class a_2 {

    public static final int[] o = R.styleable.MaterialCalendar;
}
