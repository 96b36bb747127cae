/*
 * Records path commands and a parallel list of corner arcs and line segments while tracking the
 * current point and a heading in degrees. lineTo adds a point command, turns to the line's
 * direction (which may add an arc) and then moves. draw replays only the commands onto a Path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    /**
     * lastX holds the current point's y and currentX its x; lineTo updates them as a pair.
     */
    public float lastX;
    public float currentX;
    public float startX;
    public float heading;
    public float sweepEnd;
    public Object commands;
    public Object arcs;

    public PathBuilder() {
        commands = new ArrayList();
        arcs = new ArrayList();
        // reset(0, 270, 0) starts at the origin facing 270 with sweepEnd 270.
        reset(0f, 270f, 0f);
    }

    public void turnTo(float newHeading) {
        if (heading != newHeading) {
            // The sweep is normalised to 0–360. From heading 270, a new heading of 80 gives 170
            // and adds an arc, while 100 gives 190 and returns with heading unchanged.
            float sweep = (newHeading - heading + 360f) % 360f;
            if (sweep > 180f) {
                return;
            }
            ArcSegment arcSegment = new ArcSegment(currentX, lastX, currentX, lastX);
            arcSegment.startAngle = heading;
            arcSegment.sweepAngle = sweep;
            ((ArrayList) arcs).add(new ArcDrawable(arcSegment));
            heading = newHeading;
        }
    }

    public void draw(Matrix matrix, Path path) {
        ArrayList commandList = (ArrayList) commands;
        for (int i = 0, size = commandList.size(); i < size; i++) {
            ((PathSegment) commandList.get(i)).applyToPath(matrix, path);
        }
    }

    public void lineTo(float x, float y) {
        PathEdgeTreatment point = new PathEdgeTreatment();
        point.pointX = x;
        point.pointY = y;
        ((ArrayList) commands).add(point);

        LineSegment lineSegment = new LineSegment(point, currentX, lastX);
        float startHeading = lineSegment.getAngle() + 270f;
        float endHeading = lineSegment.getAngle() + 270f;
        turnTo(startHeading);
        ((ArrayList) arcs).add(lineSegment);
        // heading is set here even when turnTo skipped a turn over 180 degrees, so the next
        // segment starts from this line's direction.
        heading = endHeading;
        currentX = x;
        lastX = y;
    }

    public void reset(float startX, float startHeading, float sweepAngle) {
        lastX = startX;
        currentX = 0f;
        this.startX = startX;
        heading = startHeading;
        sweepEnd = (startHeading + sweepAngle) % 360f;
        ((ArrayList) commands).clear();
        ((ArrayList) arcs).clear();
    }

    // Leaves the segment lists unset.
    public PathBuilder(int kind) {
    }
}
