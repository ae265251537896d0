/*
 * Both helpers read the context's theme without changing it; wrapContext returns either a new
 * wrapper or the same context.
 */
package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.fentavo.chatgpt.R;

/** Theme helpers for views that read their own theme attributes. */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * Wraps the context in the theme overlay that R.attr.materialThemeOverlay names for the view,
     * unless there is none or the context already carries it.
     */
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // A one-entry array, so index 0 below is materialThemeOverlay; an absent value reads as
        // resource id 0.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = attributes.getResourceId(0, 0);
        // Recycled right after the single read, since the TypedArray is not needed again.
        attributes.recycle();
        // Skips wrapping when the context is already a wrapper built on this same overlay, so
        // nested views do not stack overlays.
        boolean hasOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlay;
        if (overlay == 0 || hasOverlay) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }

    /** The theme's boolean for attr, or defaultValue when the theme sets no boolean there. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references to the final value; a resolved value of another
        // type, such as a color, falls back to defaultValue.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
