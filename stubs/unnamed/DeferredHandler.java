// Stand-in for Firebase's Deferred.DeferredHandler.
package unnamed;

public interface DeferredHandler {
    void c(Provider provider);
}
