// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (renamed AbstractContinuation in the app).
package unnamed;

public abstract class AbstractContinuation {
    public final int resumeMode;
    public final dy delegate;

    public AbstractContinuation(int resumeMode, dy delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public Throwable getCancelCause(c21 parent) {
        return parent.v();
    }

    public String getDebugName() {
        return "CancellableContinuation";
    }
}
