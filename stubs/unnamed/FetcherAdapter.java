// Stand-in for Glide's model-loader adapter R8 merged (CrashlyticsCore wraps a Uri loader in kind 0).
package unnamed;

public final class FetcherAdapter implements Fetcher {
    public final Object loader;
    public final int kind;

    public FetcherAdapter(Object loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }
}
