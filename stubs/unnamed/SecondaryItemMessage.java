// Stand-in for the protobuf-lite message type listed in ItemCollectionMessage's second list.
package unnamed;

public final class SecondaryItemMessage extends GeneratedMessage {
}
