/*
 * Carries out the edit or delete item picked from a group row's popup menu, passing that row's
 * group to the adapter's GroupActionListener. It returns true for every item, so the click counts
 * as handled even for an id that matches neither case.
 */
package app.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.chatgpt.R;

public final class GroupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final GroupClickListener holder;

    public GroupMenuItemListener(GroupClickListener groupViewHolder) {
        this.holder = groupViewHolder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        GroupViewHolder groupViewHolder = holder.holder;
        // The position is read when the item is picked, which can be well after the menu was
        // opened.
        int bindingAdapterPosition = groupViewHolder.adapterPosition();
        // NO_POSITION occurs when the row was removed while its menu was open.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return true;
        }
        if (menuItem.getItemId() == R.id.menu_edit_group) {
            // The adapter's listener must be non-null here, since only the open path in
            // GroupClickListener checks for null.
            groupViewHolder.adapter.listener.onEdit(groupViewHolder.adapter.groups.get(bindingAdapterPosition));
        } else if (menuItem.getItemId() == R.id.menu_delete_group) {
            GroupViewHolder groupViewHolder2 = holder.holder;
            groupViewHolder2.adapter.listener.onDelete(groupViewHolder2.adapter.groups.get(bindingAdapterPosition));
        }
        return true;
    }
}
