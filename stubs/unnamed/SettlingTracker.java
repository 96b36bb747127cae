// Stand-in for Material's SideSheetBehavior.StateSettlingTracker.
package unnamed;

public final class SettlingTracker {
    public boolean posted;
}
