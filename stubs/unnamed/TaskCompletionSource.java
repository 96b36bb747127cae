// Stand-in for Play services' TaskCompletionSource: field a is its task.
package unnamed;

public class TaskCompletionSource extends TaskCompletion {
    public final CompletableTask a = task;
}
