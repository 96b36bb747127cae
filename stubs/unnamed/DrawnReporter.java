// Stand-in for androidx.activity's FullyDrawnReporter: the lock and the reported flag it guards.
package unnamed;

public final class DrawnReporter {
    public final Object lock = new Object();
    public boolean fullyDrawnReported;
}
