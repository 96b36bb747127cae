// Stand-in for a library data callback (Glide's DataFetcher.DataCallback as CancellableTask and CrashlyticsCore name it).
package unnamed;

public interface Listener {
}
