/*
 * Handles taps on a group row. Type 0 opens the tapped group through the adapter's listener, and
 * any other type pops up the edit and delete menu anchored on the row's dots icon.
 * GroupMenuItemListener handles the menu choice and reaches the row again through this object's
 * holder field.
 */
package app.chat;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.AuthUI;
import com.fentavo.chatgpt.R;

public final class GroupClickListener implements View.OnClickListener {

    public final GroupViewHolder holder;

    public final int type;

    public GroupClickListener(GroupViewHolder holder, int clickType) {
        this.type = clickType;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The position is read at tap time rather than at bind time. It is NO_POSITION
                // when the row is no longer tied to an item, and then the tap is ignored, as it is
                // when no listener is set.
                int bindingAdapterPosition = holder.adapterPosition();
                GroupActionListener listener = holder.adapter.listener;
                if (listener != null && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onOpen(holder.adapter.groups.get(bindingAdapterPosition));
                }
                break;
            default:
                // The popup takes its context from AuthUI.getApplicationContext() instead of the
                // clicked view.
                PopupMenu popup = new PopupMenu(AuthUI.getApplicationContext(), holder.dotsButton);
                popup.getMenuInflater().inflate(R.menu.menu_edit_group, popup.getMenu());
                popup.setOnMenuItemClickListener(new GroupMenuItemListener(this));
                popup.show();
                break;
        }
    }
}
