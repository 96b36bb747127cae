// Stand-in for the Guava AbstractFuture-style holder whose field UnsafeHelper swaps.
package unnamed;

public class AbstractFuture {
}
