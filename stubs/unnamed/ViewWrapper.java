// Stand-in for an unidentified library holder of a view.
package unnamed;

import android.view.View;

public final class ViewWrapper {
    public View view;
}
