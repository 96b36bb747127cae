// Stand-in for an R8-merged library holder: t is what it holds.
package unnamed;

public final class MergedHolder {
    public Object t;
}
