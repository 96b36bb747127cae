// Stand-in for protobuf-lite's Protobuf schema registry: one schema per message class.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final Map<Class, Schema> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    public Schema schemaFor(Class type) {
        return schemas.computeIfAbsent(type, Schema::new);
    }
}
