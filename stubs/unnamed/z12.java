// Stand-in for Guava's ImmutableList (renamed z12 in the app).
package unnamed;

import java.util.AbstractList;

public final class z12 extends AbstractList<Object> {
    private final Object[] items;

    public z12(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
