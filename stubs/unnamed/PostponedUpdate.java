// Stand-in for androidx DiffUtil's PostponedUpdate: a moved row whose other end is not yet reached.
package unnamed;

public final class PostponedUpdate {
    /** Position in the list it belongs to (old for a removal, new for an insertion). */
    public final int a;
    /** Its current position, counted from the end of the list being updated. */
    public int b;
    public final boolean c;

    public PostponedUpdate(int positionInOwnerList, int currentPosition, boolean removal) {
        this.a = positionInOwnerList;
        this.b = currentPosition;
        this.c = removal;
    }
}
