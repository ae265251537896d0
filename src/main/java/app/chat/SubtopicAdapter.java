/*
 * Lists subtopics, each row showing a title, a description and an icon drawable picked by name
 * from the app's resources. The context and list are kept as given. Rows are built as
 * SubtopicViewHolder, whose click handler is given this adapter.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.chatgpt.R;

import java.util.List;

import model.Subtopic;
import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class SubtopicAdapter extends ItemAdapter {
    public final Context context;
    public SubtopicListener listener;
    public final List<Subtopic> items;

    public SubtopicAdapter(Context context, List<Subtopic> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public long itemId(int position) {
        // The id equals the position, so it does not follow an item that moves.
        return position;
    }

    @Override
    public ItemHolder createHolder(RecyclerView parent, int viewType) {
        return new SubtopicViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subtopic, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindHolder(ItemHolder viewHolder, int position) {
        SubtopicViewHolder subtopicViewHolder = (SubtopicViewHolder) viewHolder;
        // String.valueOf shows "null" for a missing title, while the description below is set as
        // it is.
        String str = String.valueOf(items.get(position).title);
        subtopicViewHolder.titleText.setText(str);

        // getIdentifier in the next step returns 0 when no drawable has that name.
        subtopicViewHolder.descriptionText.setText(items.get(position).description);
        // The icon is looked up by its drawable name
        subtopicViewHolder.icon.setImageResource(context.getResources().getIdentifier(items.get(position).imageName, "drawable", context.getPackageName()));
    }

    @Override
    public int itemCount() {
        return items.size();
    }

}
