// Stand-in for kotlin's IntRange/IntProgression.
package unnamed;

public final class IntRange {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        // Kotlin prints negative steps with downTo.
        return first + ".." + last + (step == 1 ? "" : " step " + step);
    }
}
