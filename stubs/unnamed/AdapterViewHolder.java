// Stand-in for RecyclerView.ViewHolder under the app's name (AdapterViewHolder).
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    public AdapterViewHolder(View itemView) {
        super(itemView);
    }
}
