/*
 * Callback interface: start, add or remove a StateItem, or clear everything.
 */
package unnamed;

public interface StateListener {
    void start();

    void addItem(StateItem item);

    void removeItem(StateItem item);

    void clear();
}
