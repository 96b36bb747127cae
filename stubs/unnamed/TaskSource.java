// Stand-in for Play services' TaskCompletionSource under another name (TaskSource in the app).
package unnamed;

public class TaskSource extends TaskCompletion {
    public void setError(Exception e) {
        onFailure(e);
    }
}
