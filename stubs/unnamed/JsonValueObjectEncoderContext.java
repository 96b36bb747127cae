// Stand-in for Firebase encoders' JsonValueObjectEncoderContext.
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonValueObjectEncoderContext {
    public final JsonWriter b;

    public JsonValueObjectEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
    }

    /** Encodes value: the generated encoders are not part of this stand-in. */
    public JsonValueObjectEncoderContext h(Object value) {
        throw new EncodingException("no encoder for " + value.getClass().getName());
    }

    public void j() throws IOException {
        b.flush();
    }
}
