// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as WrappedAdapter names it; MessageBuilder is that builder.
package unnamed;

public class BaseAdapterWrapper extends MessageBuilder {
    public BaseAdapterWrapper(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
