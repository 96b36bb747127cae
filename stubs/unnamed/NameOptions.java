// Stand-in for Lottie's JsonReader.Options: the names a reader selects among.
package unnamed;

public final class NameOptions {
    public final String[] names;

    private NameOptions(String[] names) {
        this.names = names;
    }

    public static NameOptions of(String... names) {
        return new NameOptions(names.clone());
    }
}
