// Stand-in for Gson (an R8-merged class in MatchListFragment); hands on to com.google.gson.Gson.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class GsonHolder {
    private final Gson gson = new Gson();

    /** The argument is the merged class's kind; 4 is Gson with its default settings. */
    public GsonHolder(int kind) {
    }

    /** getAdapter(TypeToken). */
    public Adapter c(TypeReference token) {
        return new Adapter(gson.getAdapter(TypeToken.get(token.b)));
    }

    /** Gson's TypeAdapter under the app's name: a is read. */
    public static final class Adapter {
        private final TypeAdapter<?> adapter;

        Adapter(TypeAdapter<?> adapter) {
            this.adapter = adapter;
        }

        public Object a(JsonReaderWrapper reader) throws IOException {
            reader.setLenient(reader.t);
            return adapter.read(reader);
        }
    }
}
