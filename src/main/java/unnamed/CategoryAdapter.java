package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.R;

import java.util.List;

/**
 * A strip of text chips, one selected. A tap selects the chip and tells the listener; select()
 * only moves the highlight (a label not in the list leaves none selected).
 */
public class CategoryAdapter extends RecyclerView.Adapter<AdapterViewHolder> {

    public interface Listener {
        void onSelect(String category);
    }

    public int selectedIndex;
    public List<String> categories;
    public Listener listener;

    public void select(String category) {
        selectedIndex = categories == null ? -1 : categories.indexOf(category);
        notifyDataSetChanged();
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_chip, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        bindChip(holder.itemView, categories.get(position), position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index == -1) return;
            selectedIndex = index;
            notifyDataSetChanged();
            if (listener != null) listener.onSelect(categories.get(index));
        });
    }

    /** Shows a chip (item_category_chip) with its label, selected or not. */
    public static void bindChip(View chip, String label, boolean selected) {
        ((TextView) chip.findViewById(R.id.tv_category_name)).setText(label);
        chip.setSelected(selected);
        chip.setBackgroundResource(selected ? R.drawable.bg_category_selected : R.drawable.bg_category_unselected);
        chip.setOnFocusChangeListener(new CategoryFocusListener(null));
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }
}
