// Stand-in for a Callable that returns a Play services Task.
package unnamed;

public interface TaskFactory {
    Object call() throws Exception;
}
