// Stand-in for androidx DrawerLayout as DrawerDragCallback (its ViewDragHelper callback) calls it: the drawer look-ups that
// the served class keeps package-private, computed here from its public layout parameters.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public static boolean isDrawerView(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof LayoutParams)) return false;
        int gravity = GravityCompat.getAbsoluteGravity(((LayoutParams) lp).gravity, child.getLayoutDirection());
        return (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    public boolean checkDrawerViewAbsoluteGravity(View drawerView, int gravity) {
        int absolute = GravityCompat.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity, getLayoutDirection());
        return (absolute & gravity) == gravity;
    }

    public View findDrawerWithGravity(int gravity) {
        int horizontal = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Unlike the real method, this skips non-drawer children and lets a gravity without
            // left or right bits match any drawer.
            if (isDrawerView(child) && checkDrawerViewAbsoluteGravity(child, horizontal)) return child;
        }
        return null;
    }
}
