// Stand-in for the Guava AbstractFuture-style holder (renamed qo3) whose field UnsafeHelper swaps.
package unnamed;

public class qo3 {
}
