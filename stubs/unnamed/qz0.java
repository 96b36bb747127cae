// Stand-in for Guava's ImmutableList (renamed qz0): array-backed list views.
package unnamed;

import java.util.AbstractList;

public abstract class qz0 extends AbstractList {
    /** The backing array, or null when there is none. */
    public Object[] f() {
        return null;
    }

    /** End of this list's slice of f(). */
    public int h() {
        throw new UnsupportedOperationException();
    }

    /** Start of this list's slice of f(). */
    public int j() {
        throw new UnsupportedOperationException();
    }

    /** Whether this list is a view over part of a larger array. */
    public abstract boolean n();

    /** builder(): a new ImmutableList.Builder (nz0). */
    public static nz0 u() {
        return new nz0();
    }

    /** Copies the elements into target from offset; returns the next free position. */
    public int e(int offset, Object[] target) {
        for (Object element : this) {
            target[offset++] = element;
        }
        return offset;
    }
}
