// Stand-in for Play services measurement's event listener proxy.
package unnamed;

public interface EventListener {
}
