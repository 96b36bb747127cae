// Stand-in for Play services' SuccessContinuation.
package unnamed;

public interface SuccessContinuation {
    CompletableTask D(Object result);
}
