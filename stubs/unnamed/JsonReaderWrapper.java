// Stand-in for Gson's JsonReader; hands on to com.google.gson.stream.JsonReader.
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class JsonReaderWrapper extends JsonReader {
    /** Lenient parsing, applied at the next J() or read. */
    public boolean t;

    public JsonReaderWrapper(Reader in) {
        super(in);
    }

    /** peek(), as the JsonToken's ordinal + 1 (10 = END_DOCUMENT). */
    public int J() throws IOException {
        setLenient(t);
        return peek().ordinal() + 1;
    }
}
