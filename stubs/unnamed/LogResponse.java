// Stand-in for datatransport's LogResponse: a is the wait before the next request.
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long a;

    public LogResponse(long a) {
        this.a = a;
    }

    public static LogResponse a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                return new LogResponse(json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong());
            }
            json.skipValue();
        }
        throw new IOException("Response is missing nextRequestWaitMillis");
    }
}
