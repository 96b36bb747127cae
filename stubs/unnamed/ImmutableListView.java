// Stand-in for Guava's ImmutableList.
package unnamed;

import java.util.AbstractList;

public final class ImmutableListView extends AbstractList<Object> {
    private final Object[] items;

    public ImmutableListView(Object[] items) {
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
