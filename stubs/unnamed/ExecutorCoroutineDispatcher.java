// Stand-in for kotlinx.coroutines' executor dispatcher: holds the executor.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCoroutineDispatcher {
    public final Executor executor;

    public ExecutorCoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }
}
