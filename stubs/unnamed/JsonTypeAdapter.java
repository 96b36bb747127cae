// Stand-in for Gson's TypeAdapter (the type MultiTypeAdapterFactory's factories return).
package unnamed;

public abstract class JsonTypeAdapter {
}
