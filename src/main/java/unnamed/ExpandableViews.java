package unnamed;

import android.view.View;

/** The views of an expandable card: its root, the details it shows or hides, the arrow it turns. */
public class ExpandableViews {
    public View root;
    public View details;
    public View arrow;
}
