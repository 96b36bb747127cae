// Stand-in for media3's NetworkTypeObserver.
package unnamed;

import java.util.concurrent.Executor;

public abstract class ConnectivityHolder {
    public Executor executor;

    public abstract void setNetworkType(int networkType);
}
