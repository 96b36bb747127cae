// Stand-in for javax.inject's Provider as ScopedProvider wraps it (one Provider type with ValueProvider).
package unnamed;

public interface ValueFactory extends ValueProvider {
}
