/*
 * Shared by all ItemAdapter subclasses; ItemAdapter.onCreateViewHolder writes viewType right after
 * construction, so a holder's constructor cannot read it yet.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's row holders: keeps the row type it was created for and gives the adapter
 * position at click time.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public int viewType;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    /** RecyclerView.NO_POSITION when the row is no longer bound. */
    public int adapterPosition() {
        return getAdapterPosition();
    }
}
