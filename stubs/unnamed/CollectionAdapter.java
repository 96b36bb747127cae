// Stand-in for Gson's CollectionTypeAdapterFactory.Adapter.
package unnamed;

import java.lang.reflect.Type;

public final class CollectionAdapter extends JsonTypeAdapter {
    public final JsonMapper gson;
    public final Type elementType;
    public final JsonTypeAdapter elementAdapter;
    public final ObjectFactory constructor;

    public CollectionAdapter(JsonMapper gson, Type elementType, JsonTypeAdapter elementAdapter, ObjectFactory constructor) {
        this.gson = gson;
        this.elementType = elementType;
        this.elementAdapter = elementAdapter;
        this.constructor = constructor;
    }
}
