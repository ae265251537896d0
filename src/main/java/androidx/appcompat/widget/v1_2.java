package androidx.appcompat.widget;

/**
 * Shrunk name of appcompat's DrawableUtils (1.1 and later): its checked state set.
 */
public final class v1_2 {

    public static final int[] a = {android.R.attr.state_checked};
}
