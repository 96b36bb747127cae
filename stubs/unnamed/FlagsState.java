// Stand-in for Play services measurement's flag context holder: flags read defaults until it is set.
package unnamed;

public final class FlagsState {
    public static volatile Object instance;

    private FlagsState() {
    }
}
