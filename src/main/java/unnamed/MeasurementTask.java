/*
 * Deferred call to the owner's MeasurementService, selected by kind when execute runs. Kind 0 sets
 * a user property wrapped from payload, kind 1 a conditional user property from a Bundle, and kind
 * 2 logs lost-data health with an Exception; any other kind registers an EventListener. The
 * service is read from owner at execute time, not at construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class MeasurementTask extends BaseTask {
    public final Object payload;
    public final int kind;
    public final TaskOwner owner;

    /**
     * This constructor fixes kind 2 with an Exception payload and passes false to BaseTask, where
     * the general constructor passes true.
     */
    public MeasurementTask(TaskOwner owner, Exception err) {
        super(owner, false);
        this.kind = 2;
        this.payload = err;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.kind) {
            case 0:
                MeasurementService svc = owner.service;
                Preconditions.checkNotNull(svc);
                svc.setUserProperty("", "", new ValueWrapper(this.payload), true, timestamp);
                break;
            case 1:
                MeasurementService svc2 = owner.service;
                Preconditions.checkNotNull(svc2);
                svc2.setConditionalUserProperty((Bundle) this.payload, timestamp);
                break;
            case 2:
                MeasurementService svc3 = owner.service;
                Preconditions.checkNotNull(svc3);
                // payload must be an Exception here; the two remaining values are wrapped nulls.
                Exception exception = (Exception) this.payload;
                svc3.logHealthData(5,
                        "Error with data collection. Data lost.",
                        new ValueWrapper(exception),
                        new ValueWrapper(null),
                        new ValueWrapper(null));
                break;
            default:
                MeasurementService svc4 = owner.service;
                Preconditions.checkNotNull(svc4);
                svc4.registerOnMeasurementEventListener((EventListener) this.payload);
                break;
        }
    }

    public MeasurementTask(TaskOwner owner, Object payload, int kind) {
        super(owner, true);
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
}
