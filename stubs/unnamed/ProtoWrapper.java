// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as ProtoMessage names it; MessageBuilder is that builder.
package unnamed;

public final class ProtoWrapper extends MessageBuilder {
    public ProtoWrapper(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
