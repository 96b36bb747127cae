// Stand-in for protobuf-lite's MapFieldLite: the empty, unmodifiable map field.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class ProtoArrayMap extends AbstractMap implements ProtoMap {
    public static final ProtoArrayMap EMPTY = new ProtoArrayMap();

    private ProtoArrayMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
