/*
 * RecyclerView layout params carrying two extra ints, position and mode; only the width-and-height
 * constructor sets them explicitly, to -1 and 0, while the others leave both at Java's default of
 * 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerLayoutParams extends RecyclerView.LayoutParams {

    public int position;
    public int mode;

    public PlayerLayoutParams(int w, int h) {
        super(w, h);
        position = -1;
        mode = 0;
    }

    public PlayerLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public PlayerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public PlayerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
