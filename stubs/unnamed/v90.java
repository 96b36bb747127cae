// Stand-in for androidx DiffUtil's Diagonal (renamed v90 in the app): a run of equal items at old position a and new position b.
package unnamed;

public final class v90 {
    public final int a;
    public final int b;
    public final int c;

    public v90(int oldPosition, int newPosition, int size) {
        this.a = oldPosition;
        this.b = newPosition;
        this.c = size;
    }
}
