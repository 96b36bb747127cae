// Stand-in for protobuf-lite's ListFieldSchema base: list fields addressed by their offset.
package unnamed;

public abstract class ListSchema {
    public abstract void makeImmutable(long offset, Object message);

    public abstract void mergeListAt(Object message, long offset, Object other);
}
