// Stand-in for kotlinx.coroutines' JobSupport: A() is its current state.
package unnamed;

public interface JobSupport {
    Object A();
}
