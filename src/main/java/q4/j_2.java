package q4;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Shrunk name of material's BaseTransientBottomBar; a(event) is its dispatchDismiss. */
public abstract class j_2 extends BaseTransientBottomBar<j_2> {

    // Named in full: inside this class the simple name means the deprecated nested type.
    protected j_2(ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public void a(int event) {
        dispatchDismiss(event);
    }
}
