// Stand-in for Guava's RegularImmutableList.
package unnamed;

public final class ArrayImmutableSeq extends ImmutableSeq {
    private final Object[] items;

    public ArrayImmutableSeq(Object[] items) {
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
