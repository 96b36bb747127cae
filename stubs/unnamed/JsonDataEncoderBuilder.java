// Stand-in for Firebase encoders' JsonDataEncoderBuilder.
package unnamed;

import java.util.Map;

public final class JsonDataEncoderBuilder {
    public Map a;
    public Map b;
    public Object c;
    public boolean d;
}
