// Stand-in for Gson's TypeAdapter wrapper that R8 merged; kind 4 is the null-safe wrapper.
package unnamed;

public final class AdapterWrapper extends JsonTypeAdapter {
    public final JsonTypeAdapter delegate;
    public final int kind;

    public AdapterWrapper(JsonTypeAdapter delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
