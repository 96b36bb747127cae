// Stand-in for Material's CornerSize; hands on to the served interface.
package unnamed;

import com.google.android.material.shape.CornerSize;

public interface CornerSizeSource extends CornerSize {
}
