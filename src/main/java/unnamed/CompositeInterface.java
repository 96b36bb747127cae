package unnamed;

/**
 * Declares no members; implementers only need to satisfy tp3.
 */
public interface CompositeInterface extends tp3 {
}
