// Stand-in for media3's NetworkTypeObserver.Api31.DisplayInfoCallback: tells 5G-NSA from 4G.
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final ConnectivityHolder holder;

    public DisplayInfoCallback(ConnectivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        boolean nsa = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        holder.setNetworkType(nsa ? 10 : 5);
    }
}
