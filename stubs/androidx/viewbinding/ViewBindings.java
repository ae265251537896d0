// Stand-in for androidx.viewbinding's ViewBindings (the viewbinding AAR is not served here):
// findChildViewById only.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding lookup: the first view with the id below one of the root's children.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
