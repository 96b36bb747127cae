// Stand-in for Play services' TaskCompletionSource: the producer side of a task (CompletableTask).
package unnamed;

public class TaskCompletionSource {
    public final CompletableTask task = new CompletableTask();

    public void onSuccess(Object result) {
        task.setResult(result);
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void onFailure(Exception e) {
        task.setException(e);
    }

    public void setError(Exception e) {
        onFailure(e);
    }
}
