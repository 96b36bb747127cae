// Stand-in for androidx DiffUtil's PostponedUpdate (renamed w90 in the app): a moved row whose other end is not yet reached.
package unnamed;

public final class w90 {
    /** Position in the list it belongs to (old for a removal, new for an insertion). */
    public final int a;
    /** Its current position, counted from the end of the list being updated. */
    public int b;
    public final boolean c;

    public w90(int positionInOwnerList, int currentPosition, boolean removal) {
        this.a = positionInOwnerList;
        this.b = currentPosition;
        this.c = removal;
    }
}
