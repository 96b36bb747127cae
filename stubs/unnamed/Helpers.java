// Stand-in for static helpers R8 outlined from library code (enum values as their ordinal + 1).
package unnamed;

public final class Helpers {
    private Helpers() {
    }

    /** The values 1..count that stand for an enum's constants. */
    public static int[] enumConstants(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** One step of a 31-based hash: (hash + value.hashCode()) * multiplier. */
    public static int hashWith(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
