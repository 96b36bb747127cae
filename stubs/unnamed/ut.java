// Stand-in for kotlinx.coroutines' JobSupport (renamed ut): A() is its current state.
package unnamed;

public interface ut {
    Object A();
}
