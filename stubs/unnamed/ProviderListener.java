// Stand-in for Firebase's Deferred.DeferredHandler.
package unnamed;

public interface ProviderListener {
    void onProvided(Provider provider);
}
