// Stand-in for an R8-merged library holder: target is what it holds.
package unnamed;

public final class TaskHolder {
    public Object target;
}
