// Stand-in for ConstraintLayout-core's WidgetRun: a widget's start, end and dimension nodes on one axis.
package unnamed;

public abstract class LayoutRun implements RunDependency {
    public final LayoutWidget widget;
    public final DimensionNode dimension;
    public final RunNode start;
    public final RunNode end;
    public int dimensionBehavior;
    public int matchConstraintsType;
    public int runType;
    public Object runGroup;
    public boolean resolved;

    public LayoutRun(LayoutWidget widget) {
        this.widget = widget;
        this.dimension = new DimensionNode(this);
        this.start = new RunNode(this);
        this.end = new RunNode(this);
    }

    public static void addTarget(RunNode node, RunNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /** The node an anchor is connected to: the target widget's run node for that side. */
    public static RunNode getTarget(WidgetAnchor anchor) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget widget = target.owner;
        switch (target.type) {
            case 0:
                return widget.horizontalRun.start;
            case 1:
                return widget.horizontalRun.end;
            case 2:
                return widget.verticalRun.start;
            case 3:
                return widget.verticalRun.end;
            case 4:
                return widget.verticalRun.baseline;
            default:
                return null;
        }
    }

    /** Links node to target with a margin of factor times dependency's value. */
    public void addDimensionTarget(RunNode node, RunNode target, int factor, DimensionNode dependency) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = factor;
        node.marginDependency = dependency;
        target.dependencies.add(node);
        dependency.dependencies.add(node);
    }

    /** Places a solved dimension between the two anchors' targets, split by the bias. */
    public void updateRunCenter(WidgetAnchor startAnchor, WidgetAnchor endAnchor, int orientation) {
        RunNode startTarget = getTarget(startAnchor);
        RunNode endTarget = getTarget(endAnchor);
        // An unresolved dimension returns here, where ConstraintLayout first tries to size a
        // match-constraint dimension from the space between the targets.
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved || !dimension.resolved) {
            return;
        }
        int from = startTarget.value + startAnchor.getMargin();
        int to = endTarget.value - endAnchor.getMargin();
        // An orientation other than 1 centres at 0.5, where ConstraintLayout reads the widget's
        // horizontal bias.
        float bias = orientation == 1 ? widget.verticalBiasPercent : 0.5f;
        start.resolve((int) (from + 0.5f + (to - from - dimension.value) * bias));
        end.resolve(start.value + dimension.value);
    }

    public abstract void applyConstraints();

    public abstract void applyPosition();

    public abstract void reset();

    public abstract boolean isResolvable();
}
