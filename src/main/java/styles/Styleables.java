/*
 * Holds the attribute id arrays passed to obtainStyledAttributes for text views and text
 * appearances. The index in each documented order is the index used with the returned TypedArray,
 * so reordering an array shifts every read.
 */
package styles;

import com.fentavo.chatgpt.R;

/** Attribute arrays for obtainStyledAttributes, each sorted by attribute id as it requires. */
public final class Styleables {

    /** 0 the text appearance, 1 android:lineHeight, 2 app:lineHeight. */
    public static final int[] TEXT_VIEW = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};

    /** 0 android:letterSpacing, 1 android:lineHeight, 2 app:lineHeight. */
    public static final int[] TEXT_APPEARANCE = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};

    private Styleables() {
    }
}
