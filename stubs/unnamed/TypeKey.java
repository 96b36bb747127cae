// Stand-in for Gson's TypeToken; hands on to Gson's type helpers.
package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class TypeKey {
    public final Type type;
    public final Class rawType;

    public TypeKey(Type type) {
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
    }
}
