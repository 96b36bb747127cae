// Stand-in for Gson's TypeToken (renamed xp2 in the app): b is the type it stands for.
package unnamed;

import java.lang.reflect.Type;

public class xp2 {
    public final Type b;

    public xp2(Type type) {
        this.b = type;
    }
}
