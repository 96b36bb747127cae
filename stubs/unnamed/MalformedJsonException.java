// Stand-in for Gson's MalformedJsonException (Gson's own class is final).
package unnamed;

import java.io.IOException;

public class MalformedJsonException extends IOException {
}
