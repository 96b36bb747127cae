// Stand-in for RecyclerView.Adapter (renamed ClickContext in the app), holding ItemViewHolder rows.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickContext extends RecyclerView.Adapter<ItemViewHolder> {

    public final void enableStableIds() {
        setHasStableIds(true);
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public final void d() {
        notifyDataSetChanged();
    }
}
