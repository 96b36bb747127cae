// Stand-in for the library marker interface that CompositeInterface extends.
package unnamed;

public interface LibraryMarker {
}
