// Stand-in for protobuf-lite's GeneratedMessageLite: dispatch by method number (ordinal + 1) and the default-instance registry.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage {
    private static final Map<Class, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public static ProtobufList mutableCopy(ProtobufList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public Object dynamicMethod(int method) {
        return getMethodToInvoke(method);
    }

    /** The same dispatch under the name ProtoSettings overrides. */
    public Object getMethodToInvoke(int method) {
        throw new UnsupportedOperationException();
    }

    public boolean isInitialized() {
        return Byte.valueOf((byte) 1).equals(dynamicMethod(1));
    }
}
