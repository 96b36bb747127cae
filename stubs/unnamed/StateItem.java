// Stand-in for the library item type StateListener is told about.
package unnamed;

public interface StateItem {
}
