// Stand-in for Lottie's JsonUtils.
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

public final class ValueMath {
    private ValueMath() {
    }

    /** Reads an [r, g, b(, a)] array of 0..1 values as an opaque colour. */
    public static int parseColor(ComponentRequest reader) {
        reader.beginArray();
        int red = (int) (reader.nextDouble() * 255);
        int green = (int) (reader.nextDouble() * 255);
        int blue = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    /** Reads a plain number as a float. */
    public static float readValue(ComponentRequest reader) {
        return (float) reader.nextDouble();
    }

    /** Reads an [x, y(, ...)] array as a point, both coordinates multiplied by scale. */
    public static PointF readScaled(ComponentRequest reader, float scale) {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }
}
