// Stand-in for protobuf-lite's ProtobufArrayList: an ArrayList-backed list that can be frozen.
package unnamed;

import java.util.ArrayList;

public class ProtoArrayList extends BaseProtoList implements ProtobufList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList());

    static {
        EMPTY.isMutable = false;
    }

    private final ArrayList elements;

    public ProtoArrayList(ArrayList elements) {
        this.elements = elements;
    }

    @Override
    public ProtobufList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is raised to the size here, whereas protobuf-lite's
        // list throws IllegalArgumentException for it.
        ArrayList copy = new ArrayList(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new ProtoArrayList(copy);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }
}
