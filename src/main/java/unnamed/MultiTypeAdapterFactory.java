/*
 * Builds JSON type adapters in one of three ways, chosen by kind: 0 handles collections, 1 handles
 * classes carrying AdapterAnnotation, and any other value handles maps. Each branch returns null
 * when the requested type is not one it handles. For collections and maps, it resolves the
 * element, key and value types from the declared generic type, gets their adapters from the
 * mapper, and takes an object factory for the concrete container from the shared
 * ConstructorFactory.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MultiTypeAdapterFactory
        implements
        AdapterFactory {
    public final int kind;
    public final ConstructorFactory constructor;


    public MultiTypeAdapterFactory(ConstructorFactory constructor, int kind) {
        this.kind = kind;
        this.constructor = constructor;
    }

    /**
     * Instantiates the annotation's class through the constructor factory and uses it directly if
     * it is an adapter, or asks it for one if it is a factory; any other class throws. When
     * nullSafe is set, only a non-null result is wrapped, so a factory that declines still yields
     * null.
     */
    public static JsonTypeAdapter createJsonAdapter(ConstructorFactory constructor, JsonMapper gson, TypeKey type, AdapterAnnotation annotation) {
        Object instance = constructor.get(new TypeKey(annotation.value())).construct();
        boolean nullSafe = annotation.nullSafe();
        JsonTypeAdapter typeAdapter;
        if (instance instanceof JsonTypeAdapter) {
            typeAdapter = (JsonTypeAdapter) instance;
        } else if (instance instanceof AdapterFactory) {
            typeAdapter = ((AdapterFactory) instance).create(gson, type);
        } else {
            throw new IllegalArgumentException(
                    "Invalid attempt to bind an instance of "
                            + instance.getClass().getName()
                            + " as a @JsonAdapter for "
                            + TypeUtils.typeToString(type.type)
                            + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
                            + " JsonSerializer or JsonDeserializer.");
        }
        if (typeAdapter != null && nullSafe) {
            typeAdapter = new AdapterWrapper(typeAdapter, 4);
        }
        return typeAdapter;
    }

    @Override
    public final JsonTypeAdapter create(JsonMapper gson, TypeKey type) {
        switch (kind) {
            case 0:
                Type collectionType = type.type;
                Class collectionClass = type.rawType;
                if (!Collection.class.isAssignableFrom(collectionClass)) {
                    return null;
                }
                // A wildcard such as "? extends List<String>" is replaced by its first upper bound
                // before resolution.
                if (collectionType instanceof WildcardType) collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
                Checks.checkArgument(Collection.class.isAssignableFrom(collectionClass));
                // Resolves the Collection supertype against the declared type to find the element
                // type; for example, ArrayList<String> resolves to Collection<String>, giving
                // String, while a raw ArrayList falls back to Object.
                Type resolvedCollection = TypeUtils.resolve(collectionType, collectionClass, TypeUtils.getSupertype(collectionType, collectionClass, Collection.class), new HashMap());
                Type elementType = resolvedCollection instanceof ParameterizedType ?
                        ((ParameterizedType) resolvedCollection).getActualTypeArguments()[0] : Object.class;
                return new CollectionAdapter(gson, elementType, gson.getAdapter(new TypeKey(elementType)), this.constructor.get(type));
            case 1:
                // Only the raw class is checked for the annotation, so annotations on fields or
                // type arguments are not seen here.
                AdapterAnnotation annotation = (AdapterAnnotation) type.rawType.getAnnotation(AdapterAnnotation.class);
                if (annotation == null) {
                    return null;
                }
                return createJsonAdapter(this.constructor, gson, type, annotation);
            default:
                Type mapBaseType = type.type;
                Class mapClass = type.rawType;
                if (!Map.class.isAssignableFrom(mapClass)) {
                    return null;
                }
                Type[] types;
                // Properties resolves to Object keys and values through its Hashtable supertype,
                // so String is forced for both instead.
                if (mapBaseType == Properties.class) {
                    types = new Type[]{String.class, String.class};
                } else {
                    if (mapBaseType instanceof WildcardType) mapBaseType = ((WildcardType) mapBaseType).getUpperBounds()[0];
                    Checks.checkArgument(Map.class.isAssignableFrom(mapClass));
                    Type mapType = TypeUtils.resolve(mapBaseType, mapClass, TypeUtils.getSupertype(mapBaseType, mapClass, Map.class), new HashMap());
                    // A raw Map with no type arguments falls back to Object for both key and
                    // value.
                    types = mapType instanceof ParameterizedType ?
                            ((ParameterizedType) mapType).getActualTypeArguments() : new Type[]{Object.class, Object.class};
                }
                Type keyType = types[0];

                // Keys of boolean or Boolean type use StandardAdapters.BOOLEAN_AS_STRING in place
                // of the mapper's own boolean adapter; values always use the mapper's adapter.
                JsonTypeAdapter keyAdapter = (keyType == boolean.class || keyType == Boolean.class) ?
                        StandardAdapters.BOOLEAN_AS_STRING : gson.getAdapter(new TypeKey(keyType));
                JsonTypeAdapter valueAdapter = gson.getAdapter(new TypeKey(types[1]));
                ObjectFactory construct = this.constructor.get(type);

                // This factory is passed along with the resolved key and value types, their
                // adapters and the constructor for the concrete map class.
                return new MapAdapter(this, gson, types[0], keyAdapter, types[1], valueAdapter, construct);
        }
    }

}
