package com.fentavo.chatgpt.fragments

import android.view.View
import androidx.fragment.app.Fragment

/** Fragment.requireView(), which fragment 1.0.0 lacks: the fragment's view, or an error when it has none. */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
