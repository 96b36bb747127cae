// Stand-in for Play services' TaskCompletionSource under its short name (wk2 in the app): field a is its task.
package unnamed;

public class wk2 extends TaskCompletion {
    public final cr3 a = task;
}
