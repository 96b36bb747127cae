// Stand-in for androidx DiffUtil's Snake: the middle path where the forward and backward searches meet.
package unnamed;

public final class Snake {
    /** Start (a, b) and end (c, d) as (old position, new position). */
    public int a;
    public int b;
    public int c;
    public int d;
    /** True when the backward search found it. */
    public boolean e;

    /** Length of the run of equal items it holds. */
    public int a() {
        return Math.min(c - a, d - b);
    }
}
