// Stand-in for androidx DrawerLayout.LayoutParams' drag state (isPeeking, onScreen).
package unnamed;

import android.view.ViewGroup;

public class DrawerParams extends ViewGroup.LayoutParams {
    public boolean isPeeking;
    public float onScreen;

    public DrawerParams(int width, int height) {
        super(width, height);
    }
}
