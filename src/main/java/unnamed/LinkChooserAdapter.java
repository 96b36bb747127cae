/*
 * Binds a list of strings to identical text rows and reports a tapped row's index to a
 * ChannelDialogCallback. Both items and callback must be set before rows are bound or tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.R;

import java.util.ArrayList;

/**
 * The rows of the link chooser: one name a row. Mode 1 lists a channel group's links, mode 2 a
 * match's; the rows look the same.
 */
public final class LinkChooserAdapter extends RecyclerView.Adapter<AdapterViewHolder> {
    public final int mode;
    public ArrayList<String> items;
    public ChannelDialogCallback callback;

    public LinkChooserAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_link, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.tv_link_name);
        name.setText(items.get(position));
        // The position is read at click time, so rows moved after binding report their current
        // index. A value of -1 means the row is no longer bound, and that tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index != -1) callback.onItemClick(index);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before items are set.
        return items == null ? 0 : items.size();
    }
}
