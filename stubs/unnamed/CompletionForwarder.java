// Stand-in for the Play services OnCompleteListener that forwards a task's outcome to a TaskCompletionSource.
package unnamed;

public final class CompletionForwarder {
    public final int kind;
    public final TaskCompletionSource target;

    public CompletionForwarder(int kind, TaskCompletionSource target) {
        this.kind = kind;
        this.target = target;
    }
}
