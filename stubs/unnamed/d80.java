// Stand-in for Firebase's Deferred.DeferredHandler (renamed d80 in the app).
package unnamed;

public interface d80 {
    void c(ux1 provider);
}
