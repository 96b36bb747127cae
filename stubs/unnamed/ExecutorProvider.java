// Stand-in for kotlinx.coroutines' executor dispatcher (renamed ExecutorProvider in the app): holds the executor.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    public final Executor executor;

    public ExecutorProvider(Executor executor) {
        this.executor = executor;
    }
}
