package unnamed;

public final class AwaitContinuation extends CancellableContinuationImpl {

    public final JobSupport continuation;

    /**
     * Creates a new instance of the {@link AwaitContinuation} class.
     *
     * @param delegate     the delegate
     * @param continuation the object whose state is checked for a cancellation cause
     */
    public AwaitContinuation(CoroutineContinuation delegate, JobSupport continuation) {
        super(1, delegate);
        this.continuation = continuation;
    }

    /**
     * The continuation's own failure wins: a non-null held throwable first, then a Failure's
     * exception; otherwise the parent supplies the cause.
     */
    @Override
    public final Throwable getCancelCause(Job parent) {
        var state = this.continuation.A();

        if (state instanceof ExceptionHolder) {
            var cause = ((ExceptionHolder) state).getThrowable();

            if (cause != null) {
                return cause;
            }
        }

        if (state instanceof Failure) {
            return ((Failure) state).exception;
        }

        return parent.v();
    }

    @Override
    public final String getDebugName() {
        return "AwaitContinuation";
    }
}
