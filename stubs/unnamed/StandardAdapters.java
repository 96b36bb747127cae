// Stand-in for Gson's TypeAdapters (the boolean-as-string adapter that map keys use).
package unnamed;

public final class StandardAdapters {
    public static final JsonTypeAdapter BOOLEAN_AS_STRING = new JsonTypeAdapter() {
    };

    private StandardAdapters() {
    }
}
