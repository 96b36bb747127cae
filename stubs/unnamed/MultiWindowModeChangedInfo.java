// Stand-in for androidx.core's MultiWindowModeChangedInfo.
package unnamed;

public final class MultiWindowModeChangedInfo {
    public final boolean a;

    public MultiWindowModeChangedInfo(boolean inMultiWindowMode) {
        this.a = inMultiWindowMode;
    }
}
