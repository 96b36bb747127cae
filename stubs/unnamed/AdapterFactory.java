// Stand-in for Gson's TypeAdapterFactory.
package unnamed;

public interface AdapterFactory {
    JsonTypeAdapter create(JsonMapper gson, TypeKey type);
}
