// Stand-in for protobuf-lite's RawMessageInfo under its renamed name wq3 (ProtoMessage).
package unnamed;

public final class wq3 extends RawMessageInfo {
    public wq3(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
