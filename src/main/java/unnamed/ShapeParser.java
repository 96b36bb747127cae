/*
 * Reads one shape object from a ComponentRequest into a ShapeModel. The parser walks the object's
 * keys, maps each through the 13-entry NAMES table to an index, and reads that key's value into a
 * local variable. Start and end points are multiplied by the given scale. The model is built only
 * after endObject, so keys can come in any order. Missing keys keep their defaults, and a repeated
 * key keeps its last value.
 */
package unnamed;

import android.graphics.PointF;

public final class ShapeParser implements ValueParser {
    public static final ShapeParser INSTANCE = new ShapeParser();
    public static final NameOptions NAMES = NameOptions.of("", "", "", "", "", "", "", "", "", "", "", "", "");

    @Override
    public final Object parse(ComponentRequest reader, float scale) {
        String name = null;
        String fillEnabled = null;
        float direction = 0.0f;
        // These locals hold the defaults for absent keys: lineCap 3, hidden true, and zero or null
        // for the rest.
        int lineCap = 3;
        int lineJoin = 0;
        float miterLimit = 0.0f;
        float opacity = 0.0f;
        int color = 0;
        int fillColor = 0;
        float dashOffset = 0.0f;
        boolean hidden = true;
        PointF startPoint = null;
        PointF endPoint = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // The position of the matched name in NAMES picks the branch; a name not in the table
            // goes to the default branch.
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    fillEnabled = reader.nextString();
                    break;
                case 2:
                    direction = (float) reader.nextDouble();
                    break;
                case 3:
                    int capValue = reader.nextInt();
                    // values outside the known range fall back to the default
                    lineCap = capValue <= 2 && capValue >= 0 ? Helpers.enumConstants(3)[capValue] : 3;
                    break;
                case 4:
                    lineJoin = reader.nextInt();
                    break;
                case 5:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 6:
                    opacity = (float) reader.nextDouble();
                    break;
                case 7:
                    // Both colour fields go through ValueMath.parseColor, which reads the colour
                    // value from the reader.
                    color = ValueMath.parseColor(reader);
                    break;
                case 8:
                    fillColor = ValueMath.parseColor(reader);
                    break;
                case 9:
                    dashOffset = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    // Only the first two numbers of the array are read, and each is multiplied by
                    // scale; for example, [10, 20] with scale 2 gives (20, 40).
                    startPoint = new PointF(
                            ((float) reader.nextDouble()) * scale,
                            ((float) reader.nextDouble()) * scale);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    endPoint = new PointF(
                            ((float) reader.nextDouble()) * scale,
                            ((float) reader.nextDouble()) * scale);
                    reader.endArray();
                    break;
                default:
                    // For an unrecognised key, both the name and its value are skipped so the loop
                    // resumes at the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Every field is copied over, including defaults for keys that never appeared.
        ShapeModel model = new ShapeModel();
        model.name = name;
        model.fillEnabled = fillEnabled;
        model.direction = direction;
        model.lineCap = lineCap;
        model.lineJoin = lineJoin;
        model.miterLimit = miterLimit;
        model.opacity = opacity;
        model.color = color;
        model.fillColor = fillColor;
        model.dashOffset = dashOffset;
        model.hidden = hidden;
        model.startPoint = startPoint;
        model.endPoint = endPoint;
        return model;
    }
}
