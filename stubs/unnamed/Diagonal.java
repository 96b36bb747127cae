// Stand-in for androidx DiffUtil's Diagonal: a run of equal items at old position a and new position b.
package unnamed;

public final class Diagonal {
    public final int a;
    public final int b;
    public final int c;

    public Diagonal(int oldPosition, int newPosition, int size) {
        this.a = oldPosition;
        this.b = newPosition;
        this.c = size;
    }
}
