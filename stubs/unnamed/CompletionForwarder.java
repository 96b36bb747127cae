// Stand-in for the Play services OnCompleteListener that forwards a task's outcome to a TaskCompletionSource.
package unnamed;

public final class CompletionForwarder {
    public final int kind;
    public final TaskSource target;

    public CompletionForwarder(int kind, TaskSource target) {
        this.kind = kind;
        this.target = target;
    }
}
