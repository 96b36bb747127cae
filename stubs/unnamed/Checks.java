// Stand-in for media3's Assertions.
package unnamed;

public final class Checks {
    private Checks() {
    }

    /**
     * Both checks here always run; media3's Assertions skips them when
     * MediaLibraryInfo.ASSERTIONS_ENABLED is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
