// Stand-in for Play services' phenotype boolean flags that CrashlyticsCore reads; each is a CachedFlag defaulting to false.
package unnamed;

public final class BooleanFlags {
    public static final BooleanFlags useCameraX = new BooleanFlags(new CachedFlag("useCameraX", Boolean.FALSE, null));
    public static final BooleanFlags useEnhancedTaskSource =
            new BooleanFlags(new CachedFlag("useEnhancedTaskSource", Boolean.FALSE, null));

    private final CachedFlag flag;

    private BooleanFlags(CachedFlag flag) {
        this.flag = flag;
    }

    public Object read() {
        return flag.resolve(null);
    }
}
