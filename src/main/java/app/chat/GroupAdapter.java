/*
 * Lists message groups, one row per group, showing a shortened summary plus the date and time of
 * the group's message date. Rows are GroupViewHolder instances. When a row or its menu is tapped,
 * the holder reads groups and listener back from this adapter, so both fields are state the
 * adapter shares with its holders. setGroups replaces the whole list and redraws every row.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.chatgpt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.message.MessageGroupEntity;
import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class GroupAdapter extends ItemAdapter {
    public List<MessageGroupEntity> groups = new ArrayList<>();
    public GroupActionListener listener;


    public GroupAdapter(Context context) {
        LayoutInflater.from(context);
    }

    @Override
    public long itemId(int position) {
        // The id is the row position, so it changes when rows move and does not identify a group.
        return position;
    }

    @Override
    public ItemHolder createHolder(RecyclerView parent, int viewType) {
        return new GroupViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindHolder(ItemHolder viewHolder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        // String.valueOf turns a null summary into the text "null". A 40-character summary becomes
        // its first 27 characters plus "...", 30 in all, while a 29-character summary is shown
        // unchanged.
        String str = String.valueOf(groups.get(position).groupResume);
        if (str.length() >= 30) {
            str = str.substring(0, 27) + "...";
        }
        groupViewHolder.nameText.setText(str);
        Date date = groups.get(position).groupMessageDate;
        // Day without a leading zero, short month name and four-digit year. A null date leaves
        // this text empty, and the time text below is left empty too.
        String date1 = date == null ? "" : new SimpleDateFormat("d MMM, yyyy").format(date);

        groupViewHolder.descriptionText.setText(date1);
        Date messageDate = groups.get(position).groupMessageDate;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dataFormat = new SimpleDateFormat("hh:mm a");
        dataFormat = new SimpleDateFormat("HH:mm");
        // Hours in 24-hour form and minutes, with the same null rule as the date.
        String hour = messageDate == null ? "" : dataFormat.format(messageDate);
        groupViewHolder.timeText.setText(hour);
    }

    @Override
    public int itemCount() {
        return groups.size();
    }

    public void setGroups(List<MessageGroupEntity> groups) {
        // The list is stored, not copied, and every row is rebound afterwards.
        this.groups = groups;
        notifyDataSetChanged();
    }

}
