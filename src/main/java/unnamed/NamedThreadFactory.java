/*
 * Produces threads that all carry the same fixed name and daemon flag; the int constructor names
 * them "disk_io_" plus the number and makes them non-daemon.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    /** AppExecutors' disk-IO pool: threads named by the given number. */
    public NamedThreadFactory(int number) {
        this("disk_io_" + number, false);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
