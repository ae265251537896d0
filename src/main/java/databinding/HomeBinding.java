/*
 * Gives the home code direct field access to its chip group, the two lists, the history and
 * see-all labels and two nested bindings. The bottom bar's views and the new-chat block's views
 * are reached through bottomLayout and newChatLayout.
 */
package databinding;

import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

/**
 * View binding of fragment_home: the views the home screen reads, built from all of its views.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    /**
     * Nested binding: the message field and send button are reached as
     * bottomLayout.messageEditText and bottomLayout.sendButton.
     */
    public final LayoutBottomBarBinding bottomLayout;
    public final ChipGroup chipGroup;
    public final TextView myHistoryTextView;
    public final LayoutNewChatBinding newChatLayout;
    public final RecyclerView recyclerViewHorizontal;
    public final RecyclerView recyclerViewVertical;
    public final TextView seeAllTextView;

    /**
     * Receives every view of the layout in one call but stores only eight of them; the two scroll
     * views, textView3 and textView4 are not kept in any field.
     */
    public HomeBinding(ConstraintLayout root, LayoutBottomBarBinding bottomLayout, ChipGroup chipGroup,
                       HorizontalScrollView horizontalScrollView, TextView myHistoryTextView,
                       NestedScrollView nestedScrollView, LayoutNewChatBinding newChatLayout, RecyclerView recyclerViewHorizontal,
                       RecyclerView recyclerViewVertical, TextView seeAllTextView, TextView textView3,
                       TextView textView4) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.chipGroup = chipGroup;
        this.myHistoryTextView = myHistoryTextView;
        this.newChatLayout = newChatLayout;
        this.recyclerViewHorizontal = recyclerViewHorizontal;
        this.recyclerViewVertical = recyclerViewVertical;
        this.seeAllTextView = seeAllTextView;
    }
}
