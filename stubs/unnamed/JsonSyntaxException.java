// Stand-in for Gson's JsonSyntaxException (Gson's own class is final, so this hands on to its
// parent JsonParseException).
package unnamed;

import com.google.gson.JsonParseException;

public class JsonSyntaxException extends JsonParseException {
    public JsonSyntaxException(String message) {
        super(message);
    }

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
