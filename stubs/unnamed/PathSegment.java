// Stand-in for Material's ShapePath.PathOperation.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathSegment {
    public final Matrix tempMatrix = new Matrix();

    public abstract void applyToPath(Matrix transform, Path path);
}
