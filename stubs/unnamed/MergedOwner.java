// Stand-in for an R8-merged library owner class.
package unnamed;

public final class MergedOwner {
}
