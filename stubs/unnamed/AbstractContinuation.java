// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (renamed AbstractContinuation in the app).
package unnamed;

public abstract class AbstractContinuation {
    public final int resumeMode;
    public final CoroutineContinuation delegate;

    public AbstractContinuation(int resumeMode, CoroutineContinuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public Throwable getCancelCause(Job parent) {
        return parent.v();
    }

    public String getDebugName() {
        return "CancellableContinuation";
    }
}
