// Stand-in for Firebase components' ComponentContainer.
package unnamed;

public interface ComponentContainer {
    Object get(ComponentKey key);
}
