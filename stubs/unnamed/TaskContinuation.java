// Stand-in for a Play services SuccessContinuation lambda (renamed TaskContinuation in the app): kind 22 drops the
// fetch response and completes with null.
package unnamed;

public final class TaskContinuation implements SuccessContinuation {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public CompletableTask D(Object result) {
        return Tasks.forResult(null);
    }
}
