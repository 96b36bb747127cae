package unnamed;

/** Whether an expandable card shows its details. */
public class ExpandableState {
    public boolean expanded;
}
