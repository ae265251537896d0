// Stand-in for material's styleable arrays under their shrunk name (material 1.1 and later; the
// material 1.0.0 these machines can use lacks them); o is MaterialCalendar's, declared in res/.
package w3;

import com.fentavo.chatgpt.R;

public final class a_2 {

    public static final int[] o = R.styleable.MaterialCalendar;
}
