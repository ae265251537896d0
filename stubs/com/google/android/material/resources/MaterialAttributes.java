// Stand-in for material's MaterialAttributes (material 1.1 and later; the
// material 1.0.0 these machines can use lacks it): resolveTypedValueOrThrow resolves a theme
// attribute or fails with a
// message that names the component needing it.
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialAttributes {

    public static TypedValue resolveTypedValueOrThrow(Context context, int attr, String component) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format("%1$s needs the theme attribute %2$s: set it in the app theme or use a Theme.MaterialComponents theme.",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
