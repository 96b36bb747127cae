// Stand-in for Firebase's inject Provider.
package unnamed;

public interface ProviderValue extends ValueProvider {
}
