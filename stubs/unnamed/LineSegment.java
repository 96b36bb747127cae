// Stand-in for Material's ShapePath.LineShadowOperation: a line from a start point to a line operation's point.
package unnamed;

public final class LineSegment {
    public final PathEdgeTreatment operation;
    public final float startX;
    public final float startY;

    public LineSegment(PathEdgeTreatment operation, float startX, float startY) {
        this.operation = operation;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's direction in degrees. */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan((operation.pointY - startY) / (operation.pointX - startX)));
    }
}
