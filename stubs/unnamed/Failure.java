// Stand-in for a completed-with-failure result (kotlinx CompletedExceptionally / kotlin Result.Failure).
package unnamed;

public class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
