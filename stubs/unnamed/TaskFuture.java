// Stand-in for Play services' task implementation (a ResultHolder).
package unnamed;

public interface TaskFuture extends ResultHolder {
}
