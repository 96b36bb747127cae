package unnamed;

/**
 * Declares no members; implementers only need to satisfy LibraryMarker.
 */
public interface CompositeInterface extends LibraryMarker {
}
