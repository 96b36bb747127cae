// Stand-in for media3's MediaLoadData: a is the data type.
package unnamed;

public final class MediaLoadData {
    public int a;
}
