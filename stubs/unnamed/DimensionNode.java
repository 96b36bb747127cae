// Stand-in for ConstraintLayout-core's DimensionDependency: a solved size.
package unnamed;

public class DimensionNode extends RunNode {
    public int wrapValue;

    public DimensionNode(LayoutRun run) {
        super(run);
    }
}
