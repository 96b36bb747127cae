// Stand-in for recyclerview's RecyclerView.LayoutParams (renamed LayoutParamsBase in the app): the served class.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutParamsBase extends RecyclerView.LayoutParams {
    public LayoutParamsBase(int width, int height) {
        super(width, height);
    }

    public LayoutParamsBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutParamsBase(ViewGroup.LayoutParams source) {
        super(source);
    }

    public LayoutParamsBase(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
