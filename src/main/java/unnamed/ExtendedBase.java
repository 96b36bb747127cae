/*
 * Marker interface that adds no members to Base.
 */
package unnamed;

public interface ExtendedBase extends Base {}
