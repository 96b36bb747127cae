// Stand-in for Firebase Remote Config's rollouts success listener.
package unnamed;

public final class RolloutsSuccessListener {
    public final RolloutsStateSubscriptionsHandler handler;
    public final CompletableTask task;
    public final RolloutsStateSubscriber subscriber;
    public final int kind;

    public RolloutsSuccessListener(RolloutsStateSubscriptionsHandler handler, CompletableTask task, RolloutsStateSubscriber subscriber, int kind) {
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
