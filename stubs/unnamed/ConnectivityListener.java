// Stand-in for media3's NetworkTypeObserver.Receiver: each broadcast runs SwitchRunnable kind 26 on the observer's executor.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityListener extends BroadcastReceiver {
    public final int kind;
    public final ConnectivityHolder holder;

    public ConnectivityListener(int kind, ConnectivityHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        holder.executor.execute(new SwitchRunnable(this, 26, context));
    }
}
