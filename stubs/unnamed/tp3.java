// Stand-in for the library marker interface (renamed tp3) that CompositeInterface extends.
package unnamed;

public interface tp3 {
}
