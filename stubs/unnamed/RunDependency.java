// Stand-in for ConstraintLayout-core's Dependency: notified when a node it depends on changes.
package unnamed;

public interface RunDependency {
    void apply(RunDependency node);
}
