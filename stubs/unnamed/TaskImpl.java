// Stand-in for Play services' Task as its completion listeners use it.
package unnamed;

import java.util.concurrent.Executor;

public interface TaskImpl {
    void addCompletionListener(Executor executor, CompletionForwarder listener);
}
