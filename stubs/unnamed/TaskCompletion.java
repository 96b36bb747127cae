// Stand-in for Play services' TaskCompletionSource (also named TaskCompletionSource and TaskSource in the app): the producer side of a
// task (CompletableTask).
package unnamed;

public class TaskCompletion {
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
}
