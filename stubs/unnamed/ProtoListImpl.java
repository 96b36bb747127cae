// Stand-in for protobuf-lite's ProtobufArrayList as ItemCollectionMessage names it (its empty list).
package unnamed;

public final class ProtoListImpl {
    public static final ProtobufList EMPTY = ProtoArrayList.EMPTY;

    private ProtoListImpl() {
    }
}
