// Stand-in for androidx DiffUtil's Range: the part of the old and new lists a diff step still has to search.
package unnamed;

public final class Range {
    /** Old list start (inclusive) and end (exclusive). */
    public int a;
    public int b;
    /** New list start (inclusive) and end (exclusive). */
    public int c;
    public int d;

    /** Size of the new part. */
    public int a() {
        return d - c;
    }

    /** Size of the old part. */
    public int b() {
        return b - a;
    }
}
