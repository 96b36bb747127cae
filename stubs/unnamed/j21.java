// Stand-in for Firebase encoders' JsonDataEncoderBuilder (renamed j21 in the app).
package unnamed;

import java.util.Map;

public final class j21 {
    public Map a;
    public Map b;
    public Object c;
    public boolean d;
}
