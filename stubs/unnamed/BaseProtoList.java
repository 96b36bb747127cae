// Stand-in for protobuf-lite's AbstractProtobufList: a list that can be frozen.
package unnamed;

import java.util.AbstractList;

public abstract class BaseProtoList extends AbstractList implements ProtobufList {
    public boolean isMutable = true;

    protected final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
