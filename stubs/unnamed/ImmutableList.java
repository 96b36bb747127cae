// Stand-in for Guava's ImmutableList: array-backed list views.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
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

    /** builder(): a new ImmutableList.Builder (ImmutableListBuilder). */
    public static ImmutableListBuilder u() {
        return new ImmutableListBuilder();
    }

    /** Copies the elements into target from offset; returns the next free position. */
    public int e(int offset, Object[] target) {
        for (Object element : this) {
            target[offset++] = element;
        }
        return offset;
    }
}
