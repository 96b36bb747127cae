// Stand-in for kotlinx.coroutines' Job (renamed c21): v() is its cancellation cause.
package unnamed;

public interface c21 {
    Throwable v();
}
