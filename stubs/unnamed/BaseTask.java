// Stand-in for Play services measurement SDK's base task: stamped at creation, run against the service.
package unnamed;

import android.os.RemoteException;

public abstract class BaseTask {
    public final long timestamp;
    public final TaskOwner taskOwner;
    public final boolean checkConnection;

    public BaseTask(TaskOwner taskOwner, boolean checkConnection) {
        this.taskOwner = taskOwner;
        this.checkConnection = checkConnection;
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void execute() throws RemoteException;
}
