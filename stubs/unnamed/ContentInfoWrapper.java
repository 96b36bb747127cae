// Stand-in for an R8-merged media3 HLS holder: source is what it holds.
package unnamed;

public final class ContentInfoWrapper {
    public Object source;
}
