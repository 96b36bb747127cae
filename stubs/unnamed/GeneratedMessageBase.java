// Stand-in for protobuf-lite's GeneratedMessageLite in the form ProtoMessage extends (dispatch with an argument).
package unnamed;

public abstract class GeneratedMessageBase extends GeneratedMessage {
    public static void registerDefault(Class type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageBase argument);

    @Override
    public Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }
}
