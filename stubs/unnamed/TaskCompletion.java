// Stand-in for Play services' TaskCompletionSource (also named wk2 and TaskSource in the app): the producer side of a
// task (cr3).
package unnamed;

public class TaskCompletion {
    public final cr3 task = new cr3();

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
