// Stand-in for Gson's JsonSyntaxException (renamed l21 in the app; Gson's own class is final, so this hands on to its
// parent JsonParseException).
package unnamed;

import com.google.gson.JsonParseException;

public class l21 extends JsonParseException {
    public l21(String message) {
        super(message);
    }

    public l21(Throwable cause) {
        super(cause);
    }
}
