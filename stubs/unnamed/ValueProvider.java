// Stand-in for javax.inject's Provider as Firebase and Dagger use it.
package unnamed;

public interface ValueProvider {
    Object get();
}
