// Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke; values is its constant array.
package unnamed;

public enum TokenTypes {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    public static final TokenTypes[] values = values();
}
