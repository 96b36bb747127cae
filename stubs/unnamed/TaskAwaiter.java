// Stand-in for kotlinx-coroutines-play-services' Task.await, for a finished Task.
package unnamed;

public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    public static Object await(Task task) throws Exception {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        Exception exception = task.getException();
        // Unfinished tasks throw; the library would suspend.
        throw exception != null ? exception : new IllegalStateException("Task did not succeed.");
    }
}
