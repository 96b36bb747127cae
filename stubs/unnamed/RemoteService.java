// Stand-in for the Play services AIDL service interface that BinderProxy implements.
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
