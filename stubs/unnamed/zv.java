// Stand-in for Firebase Remote Config's rollouts success listener (renamed zv in the app).
package unnamed;

public final class zv {
    public final l92 handler;
    public final cr3 task;
    public final vz subscriber;
    public final int kind;

    public zv(l92 handler, cr3 task, vz subscriber, int kind) {
        this.handler = handler;
        this.task = task;
        this.subscriber = subscriber;
        this.kind = kind;
    }

    /** Tells the subscriber the rollouts of the activated config: rollout states are not part of this stand-in. */
    public void onSuccess(Object container) {
        throw new UnsupportedOperationException("rollout states are not part of this stand-in");
    }
}
