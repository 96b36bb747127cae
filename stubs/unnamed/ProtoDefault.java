// Stand-in for a protobuf-lite helper object named in ProtoMessage's message info.
package unnamed;

public final class ProtoDefault {
    public static final ProtoDefault INSTANCE = new ProtoDefault();

    private ProtoDefault() {
    }
}
