// Stand-in for kotlin's SuspendLambda (coroutine lambda base with an arity and a completion).
package unnamed;

public abstract class ContinuationImpl implements Continuation {
    public final int arity;
    public final Continuation completion;

    public ContinuationImpl(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);
}
