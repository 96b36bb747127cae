// Stand-in for Material's ShapePath.ArcShadowOperation.
package unnamed;

public final class ArcDrawable {
    public final ArcSegment arc;

    public ArcDrawable(ArcSegment arc) {
        this.arc = arc;
    }
}
