// Stand-in for ConstraintLayout-core's ConstraintAnchor: one side of a widget, optionally connected to another.
package unnamed;

public final class WidgetAnchor {
    public final LayoutWidget owner;
    public final int type;
    public WidgetAnchor target;
    public int margin;

    public WidgetAnchor(LayoutWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public int getMargin() {
        return margin;
    }
}
