// Stand-in for protobuf-lite's RawMessageInfo (ProtoMessage).
package unnamed;

public final class MessageInfo extends RawMessageInfo {
    public MessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
