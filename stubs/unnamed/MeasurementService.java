// Stand-in for Play services' IAppMeasurementDynamiteService (the calls MeasurementTask makes).
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface MeasurementService {
    void setUserProperty(String origin, String name, ValueWrapper value, boolean isUser, long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle property, long timestamp) throws RemoteException;

    void logHealthData(int level, String message, ValueWrapper first, ValueWrapper second, ValueWrapper third) throws RemoteException;

    void registerOnMeasurementEventListener(EventListener listener) throws RemoteException;
}
