// Stand-in for androidx.core's MultiWindowModeChangedInfo (renamed zl1).
package unnamed;

public final class zl1 {
    public final boolean a;

    public zl1(boolean inMultiWindowMode) {
        this.a = inMultiWindowMode;
    }
}
