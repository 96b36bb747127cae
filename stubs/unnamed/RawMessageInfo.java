// Stand-in for protobuf-lite's RawMessageInfo: a message's default instance, encoded info and field objects.
package unnamed;

public class RawMessageInfo {
    public final GeneratedMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
