/*
 * An abstract Material bottom bar whose only addition is a public dispatchDismiss. Code outside
 * Material's package can then close it with a chosen dismiss event.
 */
package app.navigation;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Material's BaseTransientBottomBar with its dispatchDismiss open to the app. */
public abstract class DismissibleBar extends BaseTransientBottomBar<DismissibleBar> {

    // Named in full: inside this class the simple name means the deprecated nested type.
    protected DismissibleBar(ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    @Override
    public void dispatchDismiss(int event) {
        // Delegates unchanged; event is passed through as the dismiss reason.
        super.dispatchDismiss(event);
    }
}
