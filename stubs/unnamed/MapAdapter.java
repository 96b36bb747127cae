// Stand-in for Gson's MapTypeAdapterFactory.Adapter.
package unnamed;

import java.lang.reflect.Type;

/**
 * Only holds its parts and has no read or write, unlike Gson's map adapter.
 */
public final class MapAdapter extends JsonTypeAdapter {
    public final MultiTypeAdapterFactory factory;
    public final JsonMapper gson;
    public final Type keyType;
    public final JsonTypeAdapter keyAdapter;
    public final Type valueType;
    public final JsonTypeAdapter valueAdapter;
    public final ObjectFactory constructor;

    public MapAdapter(MultiTypeAdapterFactory factory, JsonMapper gson, Type keyType, JsonTypeAdapter keyAdapter,
                      Type valueType, JsonTypeAdapter valueAdapter, ObjectFactory constructor) {
        this.factory = factory;
        this.gson = gson;
        this.keyType = keyType;
        this.keyAdapter = keyAdapter;
        this.valueType = valueType;
        this.valueAdapter = valueAdapter;
        this.constructor = constructor;
    }
}
