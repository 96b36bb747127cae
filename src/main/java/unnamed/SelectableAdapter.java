package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.R;

import java.util.ArrayList;

/**
 * The player's server list: one row per link, labelled with its name, and the selected row
 * highlighted. A tap goes to SwitchClickListener case 4, which moves the selection and plays the
 * link through {@code listener} (a ChannelSelection).
 */
public final class SelectableAdapter extends RecyclerView.Adapter<AdapterViewHolder> {
    public final ArrayList<String> items;
    public final ArrayList<String> names;
    public final Object listener;
    public int selectedPosition;

    public SelectableAdapter(ArrayList<String> items, ArrayList<String> names, Object listener, int selectedPosition) {
        this.items = items;
        this.names = names;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        TextView label = (TextView) holder.itemView;
        boolean hasName = names != null && position < names.size() && names.get(position) != null;
        label.setText(hasName ? names.get(position) : "Server " + (position + 1));
        boolean selected = position == selectedPosition;
        label.setSelected(selected);
        label.setBackgroundColor(selected ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
        label.setOnClickListener(new SwitchClickListener(this, 4, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
