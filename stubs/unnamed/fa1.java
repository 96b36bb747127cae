// Stand-in for Gson's MalformedJsonException (renamed fa1 in the app; Gson's own class is final).
package unnamed;

import java.io.IOException;

public class fa1 extends IOException {
}
