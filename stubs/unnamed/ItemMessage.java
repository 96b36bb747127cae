// Stand-in for the protobuf-lite message type listed in ItemCollectionMessage's first list.
package unnamed;

public final class ItemMessage extends GeneratedMessage {
}
