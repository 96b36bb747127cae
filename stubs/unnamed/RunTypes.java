// Stand-in for ConstraintLayout-core's WidgetRun.RunType as R8 unboxed it: stored as ordinal + 1, 0 for none.
package unnamed;

public final class RunTypes {
    private RunTypes() {
    }

    public static int ordinal(int runType) {
        return runType - 1;
    }
}
