/*
 * Holds the views of one group row along with the adapter that owns it, so click handlers can find
 * the row's group and the adapter's listener. The constructor wires two GroupClickListener
 * instances: code 0 on the whole row opens the group, and code 1 on the dots icon shows its menu.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavo.chatgpt.R;

import recycler.ItemHolder;

public final class GroupViewHolder extends ItemHolder {
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView timeText;
    public final ImageView dotsButton;

    /**
     * GroupClickListener and GroupMenuItemListener read groups and listener through this field
     * when a tap happens.
     */
    public final GroupAdapter adapter;


    public GroupViewHolder(GroupAdapter groupAdapter, View itemView) {
        super(itemView);
        adapter = groupAdapter;
        nameText = itemView.findViewById(R.id.nombreCuenta);
        descriptionText = itemView.findViewById(R.id.descripcionCuenta);
        timeText = itemView.findViewById(R.id.textViewHora);
        dotsButton = itemView.findViewById(R.id.dotsMenu);

        itemView.setOnClickListener(new GroupClickListener(this, 0));
        dotsButton.setOnClickListener(new GroupClickListener(this, 1));
    }


}
