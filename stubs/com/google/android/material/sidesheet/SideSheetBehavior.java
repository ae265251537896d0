// Stand-in for material's SideSheetBehavior (material 1.8 and later; the served material 1.0.0
// lacks it): only the two widths that the side-sheet offsets read.
package com.google.android.material.sidesheet;

import android.view.View;

/**
 * Extends no CoordinatorLayout.Behavior and lays nothing out.
 */
public class SideSheetBehavior<V extends View> {

    /** Width of the sheet (the child view). */
    public int l;

    /** Width of the sheet's parent. */
    public int m;
}
