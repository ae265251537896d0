/*
 * Holds the title, description and icon views of one subtopic row, along with the adapter that
 * owns it.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavo.chatgpt.R;

import listeners.AppClickListener;

import recycler.ItemHolder;

public final class SubtopicViewHolder extends ItemHolder {
    public final TextView titleText;
    public final TextView descriptionText;
    public final ImageView icon;
    public final SubtopicAdapter adapter;


    public SubtopicViewHolder(SubtopicAdapter subtopicAdapter, View itemView) {
        super(itemView);


        this.adapter = subtopicAdapter;
        titleText = itemView.findViewById(R.id.subtopicTitleTV);
        descriptionText = itemView.findViewById(R.id.subtopicDescTV);
        icon = itemView.findViewById(R.id.subTopicIV);

        // The whole row is the tap target, handled by an AppClickListener built with code 2, this
        // holder and the adapter.
        itemView.setOnClickListener(new AppClickListener(2, this, subtopicAdapter));
    }
}
