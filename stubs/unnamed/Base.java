// Stand-in for the library marker interface that ExtendedBase extends.
package unnamed;

public interface Base {
}
