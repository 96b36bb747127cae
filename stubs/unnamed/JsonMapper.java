// Stand-in for Gson (the adapter lookup MultiTypeAdapterFactory calls).
package unnamed;

public interface JsonMapper {
    JsonTypeAdapter getAdapter(TypeKey type);
}
