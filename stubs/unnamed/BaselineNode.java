// Stand-in for ConstraintLayout-core's BaselineDimensionDependency.
package unnamed;

public final class BaselineNode extends DimensionNode {
    public BaselineNode(LayoutRun run) {
        super(run);
    }
}
