// Stand-in for material's MaterialAttributes under its shrunk name (material 1.1 and later; the
// material 1.0.0 these machines can use lacks it): z resolves a theme attribute or fails with a
// message that names the component needing it.
package v9;

import android.content.Context;
import android.util.TypedValue;

public final class s {

    public static TypedValue z(Context context, int attr, String component) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format("%1$s needs the theme attribute %2$s: set it in the app theme or use a Theme.MaterialComponents theme.",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
