// Stand-in for kotlinx.coroutines' Job: v() is its cancellation cause.
package unnamed;

public interface Job {
    Throwable v();
}
