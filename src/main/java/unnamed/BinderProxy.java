/*
 * Proxy over a remote IBinder; the binder, descriptor and version pass unchanged to
 * RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends RemoteServiceProxy implements RemoteService {

    public BinderProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }
}
