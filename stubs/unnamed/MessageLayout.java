// Stand-in for protobuf-lite's RawMessageInfo as ItemCollectionMessage names it.
package unnamed;

public final class MessageLayout extends RawMessageInfo {
    public MessageLayout(GeneratedMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
