// Stand-in for media3-ui's empty SurfaceSyncGroup transaction-ready callback.
package unnamed;

public final class SyncCallback implements Runnable {
    public final int kind;

    public SyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The sync group only needs to know when the surface is ready; nothing else is done.
    }
}
