// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (renamed v21 in the app).
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class v21 {
    public final JsonWriter b;

    public v21(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
    }

    /** Encodes value: the generated encoders are not part of this stand-in. */
    public v21 h(Object value) {
        throw new uf0("no encoder for " + value.getClass().getName());
    }

    public void j() throws IOException {
        b.flush();
    }
}
