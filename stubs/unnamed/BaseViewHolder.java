// Stand-in for RecyclerView.ViewHolder under the name ItemViewHolder extends (BaseViewHolder); AdapterViewHolder is the same class.
package unnamed;

import android.view.View;

public class BaseViewHolder extends AdapterViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
