// Stand-in for Guava's Preconditions (index checks).
package unnamed;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
