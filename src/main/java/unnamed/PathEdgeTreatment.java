/*
 * Adds a straight line to (pointX, pointY), given in local coordinates. The path is mapped back
 * through the inverse matrix, extended, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathEdgeTreatment extends PathSegment {
    public float pointX;
    public float pointY;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.tempMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.pointX, this.pointY);
        path.transform(matrix);
    }
}
