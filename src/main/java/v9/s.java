package v9;

import android.content.Context;
import android.util.TypedValue;

/**
 * Shrunk name of material's MaterialAttributes (1.1 and later): z resolves a theme attribute or
 * fails with the message that names the component needing it.
 */
public final class s {

    public static TypedValue z(Context context, int attr, String component) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
