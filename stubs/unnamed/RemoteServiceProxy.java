// Stand-in for Play services' BaseProxy (an AIDL proxy over a remote binder).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public RemoteServiceProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
