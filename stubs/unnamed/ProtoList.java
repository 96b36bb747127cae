// Stand-in for protobuf-lite's Internal.ProtobufList as ProtoMessage names it.
package unnamed;

public interface ProtoList extends ProtobufList {
}
