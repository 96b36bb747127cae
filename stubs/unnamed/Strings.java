// Stand-in for the string-building helpers R8 outlined from Kotlin templates.
package unnamed;

public final class Strings {
    private Strings() {
    }

    /** prefix + value + suffix, left open for further appends. */
    public static StringBuilder builder(String prefix, String suffix, int value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
