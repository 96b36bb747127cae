/*
 * Lazily builds one shared AppExecutors through double-checked locking on a volatile field.
 * getInstance creates kind 0, whose own diskIO stays null; its delegate is a kind-1 instance that
 * owns a fixed pool of four threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors extends AppBase {
    public static volatile AppExecutors instance;
    public final Object delegate;
    /** The disk-IO pool of the default executor (kind 1). */
    public ExecutorService diskIO;

    /**
     * Kind 1 is the only branch that assigns diskIO; any other kind nests one kind-1 instance as
     * its delegate.
     */
    public AppExecutors(int kind) {
        switch (kind) {
            case 1:
                delegate = new Object();
                diskIO = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));
                return;
            default:
                delegate = new AppExecutors(1);
        }
    }

    public static AppExecutors getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors(0);
                }
                return instance;
            }
        }
    }
}
