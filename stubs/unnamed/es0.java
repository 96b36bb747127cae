// Stand-in for an R8-merged library holder (renamed es0 in the app): t is what it holds.
package unnamed;

public final class es0 {
    public Object t;
}
