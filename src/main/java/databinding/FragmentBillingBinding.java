/*
 * Keeps the root ConstraintLayout and the other views in one varargs array, so callers pick a view
 * by its position in the constructor call.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The view binding of layout fragment_billing: its root and the views the screen keeps. */
public final class FragmentBillingBinding {
    public final ConstraintLayout rootView;
    public final View[] views;

    public FragmentBillingBinding(ConstraintLayout rootView, View... views) {
        this.rootView = rootView;
        this.views = views;
    }
}
