// Stand-in for a protobuf-lite map-entry helper object named in ProtoMessage's message info.
package unnamed;

public final class ProtoMap2 {
    public static final ProtoMap2 INSTANCE = new ProtoMap2();

    private ProtoMap2() {
    }
}
