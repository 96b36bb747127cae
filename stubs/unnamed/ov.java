// Stand-in for Firebase Remote Config's ConfigCacheClient (renamed ov in the app).
package unnamed;

public interface ov {
    cr3 b();
}
