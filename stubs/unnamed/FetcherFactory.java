// Stand-in for Glide's ModelLoaderFactory.
package unnamed;

public interface FetcherFactory {
    Fetcher createFetcher(Registry registry);
}
