// Stand-in for Play services' TaskCompletionSource: the producer side of a task (CompletableTask).
package unnamed;

public class TaskCompletionSource {
    public final CompletableTask task = new CompletableTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
