// Stand-in for Gson's $Gson$Types; hands on to the served class.
package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Map;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static Type resolve(Type context, Class contextRawType, Type toResolve, Map visited) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }

    /** The parameterized Collection or Map type that context implements. */
    public static Type getSupertype(Type context, Class contextRawType, Class supertype) {
        Type[] arguments = supertype == Map.class
                ? $Gson$Types.getMapKeyAndValueTypes(context, contextRawType)
                : new Type[]{$Gson$Types.getCollectionElementType(context, contextRawType)};
        return $Gson$Types.newParameterizedTypeWithOwner(null, supertype, arguments);
    }
}
