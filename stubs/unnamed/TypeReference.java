// Stand-in for Gson's TypeToken: b is the type it stands for.
package unnamed;

import java.lang.reflect.Type;

public class TypeReference {
    public final Type b;

    public TypeReference(Type type) {
        this.b = type;
    }
}
