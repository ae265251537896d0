/*
 * A text view that takes its line height from its text appearance when the view itself sets none.
 * At construction it reads two line-height slots from the view's own styled attributes. Only if
 * neither holds a size does it look up the text appearance resource and copy that appearance's
 * line height. setTextAppearance repeats the copy for appearances applied later. Both steps run
 * only while the theme attribute textAppearanceLineHeightEnabled resolves to true, with true as
 * the default. resolveDimensionPixelSize is the shared helper that turns a slot, whether a direct
 * value or a theme reference, into pixels.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.fentavo.chatgpt.R;

import styles.Styleables;
import util.ThemeUtils;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // The context is wrapped inside the super call's argument because nothing may run before
        // super, and getContext afterwards returns the wrapped context.
        super(ThemeUtils.wrapContext(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (ThemeUtils.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray attributes = theme.obtainStyledAttributes(attributeSet, Styleables.TEXT_VIEW, android.R.attr.textViewStyle, 0);
            int[] lineHeightIndices = new int[2];
            lineHeightIndices[0] = 1;
            lineHeightIndices[1] = 2;
            // Slots 1 and 2 are tried in order, and a result of -1 means neither holds a size.
            boolean hasLineHeight = resolveDimensionPixelSize(themedContext, attributes, lineHeightIndices) != -1;
            attributes.recycle();
            // Without a line height on the view itself, take the one of its text appearance
            if (!hasLineHeight) {
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet, Styleables.TEXT_VIEW, android.R.attr.textViewStyle, 0);
                // Index 0 is read as a resource id, with -1 when it is absent, and only a real id
                // is applied.
                int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyTextAppearance(resourceId, theme);
                }
            }
        }
    }

    /**
     * Tries the given indices in order and stops at the first one that yields a pixel size of 0 or
     * more. It returns -1 if none does, or if no indices are given. For indices 1 and 2, if slot 1
     * is unset it gives -1, so slot 2 is tried and its size is returned.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        TypedArray themeAttributes;
        int i = -1;
        for (int index = 0; index < indices.length && i < 0; index++) {
            int attrIndex = indices[index];
            TypedValue value = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme reference whose data is the referenced
            // attribute id. An unset slot, or any other type, is read directly with -1 as the
            // fallback.
            if (!typedArray.getValue(attrIndex, value) || value.type != 2) {
                i = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else {
                // The value is a theme attribute reference, resolve it against the theme
                int[] themeAttrs = new int[1];
                themeAttrs[0] = value.data;
                themeAttributes = context.getTheme().obtainStyledAttributes(themeAttrs);
                i = themeAttributes.getDimensionPixelSize(0, -1);
                themeAttributes.recycle();
                continue;
            }
        }
        return i;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // super applies the appearance first, and this step then overrides only the line height,
        // if the appearance defines one.
        if (ThemeUtils.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyTextAppearance(i, context.getTheme());
        }
    }

    public final void applyTextAppearance(int i, Resources.Theme theme) {
        int secondIndex = 2;
        int firstIndex = 1;
        TypedArray attributes = theme.obtainStyledAttributes(i, Styleables.TEXT_APPEARANCE);
        int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), attributes, firstIndex, secondIndex);
        attributes.recycle();
        // A negative result means the appearance has no line height, so the current one is kept; 0
        // is still applied.
        if (resolveDimensionPixelSize >= 0) {
            setLineHeight(resolveDimensionPixelSize);
        }
    }
}
