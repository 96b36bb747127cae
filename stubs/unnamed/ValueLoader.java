// Stand-in for Play services measurement's flag value loader (the lambda behind a cached flag).
package unnamed;

public interface ValueLoader {
    Object getBooleanFlag();

    /** CachedFlag calls the same method under this name. */
    default Object load() {
        return getBooleanFlag();
    }
}
