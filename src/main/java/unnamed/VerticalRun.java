/*
 * Solves the vertical axis of one widget in a dependency-graph layout. applyConstraints wires this
 * run's start, end, baseline and dimension nodes to nodes of the parent or anchored neighbours,
 * either as fixed offsets when the height is already known or as dependencies to be solved later.
 * apply then computes the match-constraint height and positions start and end when their inputs
 * are ready. applyPosition copies the solved start into the widget's y. reset and resetAll clear
 * the nodes between passes.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends LayoutRun {
    /**
     * Offset from start by baselineDistance whenever the widget hasBaseline.
     */
    public RunNode baseline = new RunNode(this);
    /**
     * Created in applyConstraints only when the widget hasBaseline; otherwise it keeps its
     * previous value.
     */
    public BaselineNode baselineDimension;

    public VerticalRun(LayoutWidget layoutWidget) {
        super(layoutWidget);
    }

    /**
     * Two passes share this method. If the height is resolved for a measured widget, every link is
     * a fixed offset and the method returns early. Otherwise the later code registers dependencies
     * so apply can solve the node later. The anchor at index 2 is treated as the top edge, 3 as
     * the bottom edge and 4 as the baseline.
     */
    @Override
    public final void applyConstraints() {
        RunNode baseline = this.baseline;
        LayoutWidget widget = this.widget;
        boolean measured = widget.measured;
        DimensionNode dimension = this.dimension;
        // A measured widget fixes the dimension to its current height before any other rule
        // applies.
        if (measured) {
            dimension.resolve(widget.getHeight());
        }
        boolean dimensionResolved = dimension.resolved;
        ArrayList dependencies = dimension.dependencies;
        ArrayList targets = dimension.targets;
        RunNode end = this.end;
        RunNode start = this.start;
        if (!dimensionResolved) {
            LayoutWidget widget1 = this.widget;
            // Index 1 of dimensionBehaviors is the vertical behaviour this run uses from here on.
            this.dimensionBehavior = widget1.dimensionBehaviors[1];
            if (widget1.hasBaseline) {
                this.baselineDimension = new BaselineNode(this);
            }
            int behavior = this.dimensionBehavior;
            if (behavior != 3) {
                // Behaviour 4 under a parent with behaviour 1 fills the parent minus both margins.
                // For example, a parent of 800 with a top margin of 16 and a bottom margin of 24
                // gives 760, with start at parent start +16 and end at parent end -24.
                if (behavior == 4) {
                    LayoutWidget parent = this.widget.parent;
                    if (parent != null && parent.dimensionBehaviors[1] == 1) {
                        int height = parent.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        LayoutRun.addTarget(start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        LayoutRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        dimension.resolve(height);
                        return;
                    }
                }
                // Behaviour 1 simply takes the widget's current height.
                if (behavior == 1) {
                    dimension.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == 4) {
            LayoutWidget widget1 = this.widget;
            LayoutWidget parent = widget1.parent;
            if (parent != null && parent.dimensionBehaviors[1] == 1) {
                LayoutRun.addTarget(start, parent.verticalRun.start, widget1.topAnchor.getMargin());
                LayoutRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean resolvedNow = dimension.resolved;
        if (resolvedNow) {
            LayoutWidget widget1 = this.widget;
            // Each branch below returns, so a resolved, measured widget never reaches the
            // dependency wiring further down.
            if (widget1.measured) {
                WidgetAnchor[] anchors = widget1.anchors;
                WidgetAnchor topAnchor = anchors[2];
                WidgetAnchor topTarget = topAnchor.target;
                if (topTarget != null && anchors[3].target != null) {
                    boolean inChain = widget1.isInVerticalChain();
                    LayoutWidget widget2 = this.widget;
                    // In a vertical chain, only the margins are stored, with the end margin
                    // negated; the chain positions the nodes.
                    if (inChain) {
                        start.margin = widget2.anchors[2].getMargin();
                        end.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        RunNode startTarget = LayoutRun.getTarget(widget2.anchors[2]);
                        if (startTarget != null) {
                            LayoutRun.addTarget(start, startTarget, this.widget.anchors[2].getMargin());
                        }
                        RunNode endTarget = LayoutRun.getTarget(this.widget.anchors[3]);
                        if (endTarget != null) {
                            LayoutRun.addTarget(end, endTarget, -this.widget.anchors[3].getMargin());
                        }
                        // Both edges are flagged delegateToWidgetRun, so their final placement is
                        // left to this run's apply.
                        start.delegateToWidgetRun = true;
                        end.delegateToWidgetRun = true;
                    }
                    if (this.widget.hasBaseline) {
                        LayoutRun.addTarget(baseline, start, this.widget.baselineDistance);
                    }
                    return;
                }
                // Only the top edge is anchored: start = target + margin and end = start + height.
                // For example, a target of 100, a margin of 8 and a height of 50 give 108 and 158.
                if (topTarget != null) {
                    RunNode target = LayoutRun.getTarget(topAnchor);
                    if (target != null) {
                        LayoutRun.addTarget(start, target, this.widget.anchors[2].getMargin());
                        LayoutRun.addTarget(end, start, dimension.value);
                        if (this.widget.hasBaseline) {
                            LayoutRun.addTarget(baseline, start, this.widget.baselineDistance);
                        }
                    }
                    return;
                }
                WidgetAnchor bottomAnchor = anchors[3];
                // Only the bottom edge is anchored: end = target - margin and start = end -
                // height.
                if (bottomAnchor.target != null) {
                    RunNode target = LayoutRun.getTarget(bottomAnchor);
                    if (target != null) {
                        LayoutRun.addTarget(end, target, -this.widget.anchors[3].getMargin());
                        LayoutRun.addTarget(start, end, -dimension.value);
                    }
                    if (this.widget.hasBaseline) {
                        LayoutRun.addTarget(baseline, start, this.widget.baselineDistance);
                    }
                    return;
                }
                WidgetAnchor baselineAnchor = anchors[4];
                // Baseline-anchored: the baseline coincides with the target, start sits
                // baselineDistance above it, and end sits one height below start.
                if (baselineAnchor.target != null) {
                    RunNode target = LayoutRun.getTarget(baselineAnchor);
                    if (target != null) {
                        LayoutRun.addTarget(baseline, target, 0);
                        LayoutRun.addTarget(start, baseline, -this.widget.baselineDistance);
                        LayoutRun.addTarget(end, start, dimension.value);
                    }
                    return;
                }
                // With no vertical anchor, a non-guideline widget whose anchor 7 has no target is
                // placed at its own y offset from the parent's start.
                if (!(widget1 instanceof GuidelineWidget) && widget1.parent != null && widget1.getAnchor(7).target == null) {
                    LayoutWidget widget2 = this.widget;
                    LayoutRun.addTarget(start, widget2.parent.verticalRun.start, widget2.getY());
                    LayoutRun.addTarget(end, start, dimension.value);
                    if (this.widget.hasBaseline) {
                        LayoutRun.addTarget(baseline, start, this.widget.baselineDistance);
                    }
                }
                return;
            }
        }
        // An unresolved behaviour-3 height depends on other nodes. With matchDefaultHeight 2 it
        // depends on the parent's vertical dimension (percent). With 3, outside a chain and with
        // matchDefaultWidth not 3, it depends on the horizontal dimension (ratio). Either way the
        // dimension also depends on start and end.
        if (!resolvedNow && this.dimensionBehavior == 3) {
            LayoutWidget widget1 = this.widget;
            int heightDefault = widget1.matchDefaultHeight;
            if (heightDefault != 2) {
                if (heightDefault == 3 && !widget1.isInVerticalChain()) {
                    LayoutWidget widget2 = this.widget;
                    if (widget2.matchDefaultWidth != 3) {
                        RunNode horizontalDimension = widget2.horizontalRun.dimension;
                        targets.add(horizontalDimension);
                        horizontalDimension.dependencies.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dependencies.add(start);
                        dependencies.add(end);
                    }
                }
            } else {
                LayoutWidget parent = widget1.parent;
                if (parent != null) {
                    RunNode parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dependencies.add(start);
                    dependencies.add(end);
                }
            }
        } else {
            // In every other case this run itself is told when its dimension changes.
            dimension.addDependency(this);
        }
        LayoutWidget current = this.widget;
        WidgetAnchor[] anchors = current.anchors;
        WidgetAnchor topAnchor = anchors[2];
        WidgetAnchor topTarget = topAnchor.target;
        // Both edges anchored outside a chain: this run waits on both targets and its runType is
        // set to 4, which apply handles as the centering case.
        if (topTarget != null && anchors[3].target != null) {
            boolean inChain = current.isInVerticalChain();
            LayoutWidget widget2 = this.widget;
            if (inChain) {
                start.margin = widget2.anchors[2].getMargin();
                end.margin = -this.widget.anchors[3].getMargin();
            } else {
                RunNode startTarget = LayoutRun.getTarget(widget2.anchors[2]);
                RunNode endTarget = LayoutRun.getTarget(this.widget.anchors[3]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                this.runType = 4;
            }
            if (this.widget.hasBaseline) {
                // The baseline is linked to start through baselineDimension.
                addDimensionTarget(baseline, start, 1, this.baselineDimension);
            }
        } else if (topTarget != null) {
            RunNode target = LayoutRun.getTarget(topAnchor);
            if (target != null) {
                LayoutRun.addTarget(start, target, this.widget.anchors[2].getMargin());
                addDimensionTarget(end, start, 1, dimension);
                if (this.widget.hasBaseline) {
                    addDimensionTarget(baseline, start, 1, this.baselineDimension);
                }
                // A ratio with both axes match-constrained makes the horizontal dimension feed
                // this one, with this run as the updateDelegate that recomputes it.
                if (this.dimensionBehavior == 3) {
                    LayoutWidget widget2 = this.widget;
                    if (widget2.dimensionRatio > 0.0F) {
                        LayoutRun horizontalRun = widget2.horizontalRun;
                        if (horizontalRun.dimensionBehavior == 3) {
                            horizontalRun.dimension.dependencies.add(dimension);
                            targets.add(this.widget.horizontalRun.dimension);
                            dimension.updateDelegate = this;
                        }
                    }
                }
            }
        } else {
            WidgetAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                RunNode target = LayoutRun.getTarget(bottomAnchor);
                if (target != null) {
                    LayoutRun.addTarget(end, target, -this.widget.anchors[3].getMargin());
                    // The -1 factor places start below end, measured upward by the height.
                    addDimensionTarget(start, end, -1, dimension);
                    if (this.widget.hasBaseline) {
                        addDimensionTarget(baseline, start, 1, this.baselineDimension);
                    }
                }
            } else {
                WidgetAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    RunNode target = LayoutRun.getTarget(baselineAnchor);
                    if (target != null) {
                        LayoutRun.addTarget(baseline, target, 0);
                        addDimensionTarget(start, baseline, -1, this.baselineDimension);
                        addDimensionTarget(end, start, 1, dimension);
                    }
                } else if (!(current instanceof GuidelineWidget)) {
                    LayoutWidget parent = current.parent;
                    if (parent != null) {
                        LayoutRun.addTarget(start, parent.verticalRun.start, current.getY());
                        addDimensionTarget(end, start, 1, dimension);
                        if (this.widget.hasBaseline) {
                            addDimensionTarget(baseline, start, 1, this.baselineDimension);
                        }
                        if (this.dimensionBehavior == 3) {
                            LayoutWidget widget2 = this.widget;
                            if (widget2.dimensionRatio > 0.0F) {
                                LayoutRun horizontalRun = widget2.horizontalRun;
                                if (horizontalRun.dimensionBehavior == 3) {
                                    horizontalRun.dimension.dependencies.add(dimension);
                                    targets.add(this.widget.horizontalRun.dimension);
                                    dimension.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets has nothing to wait for, so it is marked ready to solve
        // immediately.
        if (targets.size() == 0) {
            dimension.readyToSolve = true;
        }
    }

    @Override
    public final void applyPosition() {
        RunNode start = this.start;
        // Until start is resolved, the widget's y is left unchanged.
        if (start.resolved) {
            this.widget.y = start.value;
        }
    }

    @Override
    public final void reset() {
        // Drops the run group and clears all four nodes. resetAll instead keeps the run group,
        // sets the resolved flags on start, end and baseline directly, and only unflags the
        // dimension without clearing it.
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    @Override
    public final void apply(RunDependency dependency) {
        // runType ordinal 3 is positioned by updateRunCenter below; every other type is solved in
        // this branch.
        if (RunTypes.ordinal(this.runType) != 3) {
            DimensionNode dimension = this.dimension;
            // A behaviour-3 height is computed once its input is resolved. Percent: the parent's
            // height × matchPercentHeight, rounded, so 800 × 0.25 gives 200. Ratio: a width of 300
            // with ratio 1.5 gives 300/1.5 = 200 for side -1 or 1 and 300×1.5 = 450 for side 0.
            // Any other side gives 0.
            if (dimension.readyToSolve && !dimension.resolved && dimensionBehavior == 3) {
                LayoutWidget widget = this.widget;
                int heightDefault = widget.matchDefaultHeight;
                if (heightDefault != 2) {
                    if (heightDefault == 3) {
                        RunNode horizontalDimension = widget.horizontalRun.dimension;
                        if (horizontalDimension.resolved) {
                            int ratioSide = widget.dimensionRatioSide;
                            int size;
                            if (ratioSide == -1 || ratioSide == 1) {
                                size = (int) (horizontalDimension.value / widget.dimensionRatio + 0.5F);
                            } else if (ratioSide == 0) {
                                size = (int) (horizontalDimension.value * widget.dimensionRatio + 0.5F);
                            } else {
                                size = 0;
                            }
                            dimension.resolve(size);
                        }
                    }
                } else {
                    LayoutWidget parent = widget.parent;
                    if (parent != null) {
                        RunNode parentDimension = parent.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            dimension.resolve((int) (parentDimension.value * widget.matchPercentHeight + 0.5F));
                        }
                    }
                }
            }
            RunNode start = this.start;
            boolean startReady = start.readyToSolve;
            ArrayList l = start.targets;
            if (startReady) {
                RunNode end = this.end;
                boolean endReady = end.readyToSolve;
                ArrayList l2 = end.targets;
                // Both edges must be ready to solve, and at least one of start, end or dimension
                // still unresolved.
                if (endReady && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && dimensionBehavior == 3) {
                        LayoutWidget widget = this.widget;
                        // Stretches between the first targets when matchDefaultWidth is 0 and the
                        // widget is not in a chain: start = 100 + 8 = 108, end = 400 - 8 = 392,
                        // height 284. Both target lists must be non-empty here, or get(0) throws.
                        if (widget.matchDefaultWidth == 0 && !widget.isInVerticalChain()) {
                            RunNode startTarget = (RunNode) l.get(0);
                            RunNode endTarget = (RunNode) l2.get(0);
                            int i8 = startTarget.value + start.margin;
                            int i9 = endTarget.value + end.margin;
                            start.resolve(i8);
                            end.resolve(i9);
                            dimension.resolve(i9 - i8);
                            return;
                        }
                    }
                    // Wrap-style match constraint: the height is the smaller of the space between
                    // targets and wrapValue, so 284 of space with a wrap value of 120 gives 120.
                    if (!dimension.resolved && dimensionBehavior == 3 && matchConstraintsType == 1 && l.size() > 0 && l2.size() > 0) {
                        RunNode startTarget = (RunNode) l.get(0);
                        RunNode endTarget = (RunNode) l2.get(0);
                        int i10 = startTarget.value + start.margin;
                        int i11 = endTarget.value + end.margin - i10;
                        int m = dimension.wrapValue;
                        if (i11 < m) {
                            dimension.resolve(i11);
                        } else {
                            dimension.resolve(m);
                        }
                    }
                    if (dimension.resolved && l.size() > 0 && l2.size() > 0) {
                        RunNode startTarget = (RunNode) l.get(0);
                        RunNode endTarget = (RunNode) l2.get(0);
                        int startValue = startTarget.value;
                        int i12 = start.margin + startValue;
                        int endValue = endTarget.value;
                        int i13 = end.margin + endValue;
                        float f3 = this.widget.verticalBiasPercent;
                        // When both edges hang off the same node, bias is forced to 0.5 and
                        // margins are ignored, so the widget centres on that node.
                        if (startTarget == endTarget) {
                            f3 = 0.5f;
                        } else {
                            startValue = i12;
                            endValue = i13;
                        }
                        // start = startValue + (space - height) × bias, rounded. For example, 108
                        // and 392 with a height of 120 and a bias of 0.5 give 108 + 82 = 190, and
                        // end = 310.
                        start.resolve((int) ((endValue - startValue - dimension.value) * f3 + (startValue + 0.5f)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        LayoutWidget widget = this.widget;
        updateRunCenter(widget.topAnchor, widget.bottomAnchor, 1);
    }

    @Override
    public final boolean isResolvable() {
        // Only a behaviour-3 height whose matchDefaultHeight is non-zero is reported as not
        // resolvable on its own.
        if (dimensionBehavior != 3 || this.widget.matchDefaultHeight == 0) {
            return true;
        }
        return false;
    }

    public final void resetAll() {
        this.resolved = false;
        this.start.clear();
        this.start.resolved = false;
        this.end.clear();
        this.end.resolved = false;
        this.baseline.clear();
        this.baseline.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }
}
