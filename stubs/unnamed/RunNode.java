// Stand-in for ConstraintLayout-core's DependencyNode: a position solved from its targets plus a margin.
package unnamed;

import java.util.ArrayList;

public class RunNode implements RunDependency {
    public final LayoutRun run;
    public boolean resolved;
    public int value;
    public int margin;
    public int marginFactor = 1;
    public DimensionNode marginDependency;
    public boolean delegateToWidgetRun;
    public boolean readyToSolve;
    public RunDependency updateDelegate;
    public final ArrayList dependencies = new ArrayList();
    public final ArrayList targets = new ArrayList();

    public RunNode(LayoutRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Object dependency : new ArrayList(dependencies)) {
            ((RunDependency) dependency).apply((RunDependency) dependency);
        }
    }

    /** Solves this node once all its targets are solved: from a single position target plus the margin. */
    @Override
    public void apply(RunDependency node) {
        for (Object target : targets) {
            if (!((RunNode) target).resolved) {
                return;
            }
        }
        readyToSolve = true;
        if (updateDelegate != null) {
            updateDelegate.apply(this);
        }
        if (delegateToWidgetRun) {
            run.apply(this);
            return;
        }
        RunNode position = null;
        int count = 0;
        for (Object target : targets) {
            if (!(target instanceof DimensionNode)) {
                position = (RunNode) target;
                count++;
            }
        }
        if (position != null && count == 1) {
            // ConstraintLayout waits until marginDependency is resolved before using its value;
            // this stub reads it regardless.
            if (marginDependency != null) {
                margin = marginFactor * marginDependency.value;
            }
            // The library then also tells run about the update; this stub does not.
            resolve(position.value + margin);
        }
    }

    public void addDependency(RunDependency dependency) {
        dependencies.add(dependency);
        if (resolved) {
            dependency.apply(dependency);
        }
    }

    public void clear() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        value = 0;
        readyToSolve = false;
        delegateToWidgetRun = false;
    }
}
