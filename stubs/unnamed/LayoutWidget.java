// Stand-in for ConstraintLayout-core's ConstraintWidget; anchors are left, right, top, bottom, baseline, centre, centre-x, centre-y.
package unnamed;

public class LayoutWidget {
    public int y;
    public int height;
    public int baselineDistance;
    public int matchDefaultHeight;
    public int matchDefaultWidth;
    public int dimensionRatioSide;
    public float dimensionRatio;
    public float matchPercentHeight = 1.0f;
    public float verticalBiasPercent = 0.5f;
    public boolean measured;
    public boolean hasBaseline;
    public final int[] dimensionBehaviors = new int[2];
    public LayoutWidget parent;
    public LayoutRun horizontalRun;
    public VerticalRun verticalRun;
    public final WidgetAnchor[] anchors = new WidgetAnchor[8];
    public final WidgetAnchor topAnchor;
    public final WidgetAnchor bottomAnchor;
    public String debugName;

    public LayoutWidget() {
        for (int i = 0; i < anchors.length; i++) {
            anchors[i] = new WidgetAnchor(this, i);
        }
        topAnchor = anchors[2];
        bottomAnchor = anchors[3];
    }

    /**
     * Returns the stored height as it is, since there is no visibility field; ConstraintWidget
     * gives 0 for a widget that is gone.
     */
    public int getHeight() {
        return height;
    }

    public int getY() {
        return y;
    }

    public WidgetAnchor getAnchor(int type) {
        return anchors[type];
    }

    /** Top or bottom is connected both ways, as chain links are. */
    public boolean isInVerticalChain() {
        return (topAnchor.target != null && topAnchor.target.target == topAnchor)
                || (bottomAnchor.target != null && bottomAnchor.target.target == bottomAnchor);
    }
}
