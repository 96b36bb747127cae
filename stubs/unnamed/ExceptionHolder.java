// Stand-in for kotlinx.coroutines' JobSupport.Finishing state, which holds the root failure.
package unnamed;

public class ExceptionHolder {
    private final Throwable throwable;

    public ExceptionHolder(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
