// Stand-in for Firebase's inject Provider.
package unnamed;

public interface Provider extends ValueProvider {
}
