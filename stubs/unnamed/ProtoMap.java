// Stand-in for protobuf-lite's MapFieldLite map type as ProtoMessage names it.
package unnamed;

import java.util.Map;

public interface ProtoMap extends Map {
}
