// Stand-in for the library marker interface that BaseListener extends.
package unnamed;

public interface BaseLifecycle {
}
