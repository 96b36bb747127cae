// Stand-in for protobuf-lite's Schema, working on a message class's declared fields by reflection.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class Schema {
    private final List<Field> fields = new ArrayList<>();

    public Schema(Class type) {
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    /** Freezes the message's list fields. */
    public void makeImmutable(Object message) {
        for (Field field : fields) {
            // Protobuf also freezes maps and nested messages; only lists here.
            if (read(field, message) instanceof BaseProtoList) {
                ((BaseProtoList) read(field, message)).isMutable = false;
            }
        }
    }

    /** Copies source's fields into target; list fields are appended to target's. */
    public void mergeFrom(Object target, Object source) {
        for (Field field : fields) {
            Object value = read(field, source);
            if (value instanceof ProtobufList) {
                ProtobufList list = (ProtobufList) read(field, target);
                ProtobufList merged = list.mutableCopyWithCapacity(list.size() + ((ProtobufList) value).size());
                merged.addAll((ProtobufList) value);
                value = merged;
            }
            try {
                // Protobuf skips unset source fields and merges sub-messages; this stub overwrites
                // every field.
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object read(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
