// Stand-in for protobuf's UnsafeUtil: object fields read and written by offset through sun.misc.Unsafe.
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeUtil {
    private static final Unsafe UNSAFE = load();

    private UnsafeUtil() {
    }

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Protobuf's UnsafeUtil gives null here; this throws instead, failing class
            // initialisation.
            throw new IllegalStateException(e);
        }
    }

    public static Object objectAt(long offset, Object message) {
        return UNSAFE.getObject(message, offset);
    }

    public static void setObjectAt(Object message, long offset, Object value) {
        UNSAFE.putObject(message, offset, value);
    }
}
