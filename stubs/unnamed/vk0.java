// Stand-in for Play services' direct executor (renamed vk0 in the app): runs each task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public enum vk0 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
