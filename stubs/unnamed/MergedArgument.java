// Stand-in for an R8-merged library argument class.
package unnamed;

public final class MergedArgument {
}
