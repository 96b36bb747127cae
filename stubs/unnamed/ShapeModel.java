// Stand-in for Lottie's DocumentData (the text document ShapeParser fills).
package unnamed;

import android.graphics.PointF;

public final class ShapeModel {
    public String name;
    public String fillEnabled;
    public float direction;
    public int lineCap;
    public int lineJoin;
    public float miterLimit;
    public float opacity;
    public int color;
    public int fillColor;
    public float dashOffset;
    public boolean hidden;
    public PointF startPoint;
    public PointF endPoint;
}
