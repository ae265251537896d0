/*
 * Makes RecyclerView's adapter callbacks final and forwards each to a short method. Subclasses
 * implement createHolder, bindHolder and itemCount, and may override itemViewType and itemId.
 */
package recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: RecyclerView's adapter calls handed on to the short forms the
 * adapters implement.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    public abstract ItemHolder createHolder(RecyclerView parent, int viewType);

    public abstract void bindHolder(ItemHolder holder, int position);

    public abstract int itemCount();

    /**
     * Default: every row has type 0, so one holder kind serves the whole list.
     */
    public int itemViewType(int position) {
        return 0;
    }

    /**
     * NO_ID by default, meaning rows have no stable ids.
     */
    public long itemId(int position) {
        return RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public final ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is cast to RecyclerView, the parent RecyclerView passes here.
        ItemHolder holder = createHolder((RecyclerView) parent, viewType);
        // The holders' bind code reads the row type from this field.
        holder.viewType = viewType;
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public final int getItemCount() {
        return itemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return itemViewType(position);
    }

    @Override
    public final long getItemId(int position) {
        return itemId(position);
    }
}
