// Stand-in for Glide's MultiModelLoaderFactory (a loader looked up by model and data class).
package unnamed;

public interface Registry {
    Object get(Class modelClass, Class dataClass);
}
