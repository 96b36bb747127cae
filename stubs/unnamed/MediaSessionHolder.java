// Stand-in for a Play services remote service interface (renamed MediaSessionHolder in the app).
package unnamed;

public interface MediaSessionHolder {
    void call();
}
