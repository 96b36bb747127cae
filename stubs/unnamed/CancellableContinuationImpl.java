// Stand-in for kotlinx.coroutines' CancellableContinuationImpl.
package unnamed;

public abstract class CancellableContinuationImpl {
    public final int resumeMode;
    public final CoroutineContinuation delegate;

    public CancellableContinuationImpl(int resumeMode, CoroutineContinuation delegate) {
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
