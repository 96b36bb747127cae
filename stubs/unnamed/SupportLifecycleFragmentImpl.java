// Stand-in for Play services' SupportLifecycleFragmentImpl: a fragment without a view, one per
// activity, that tells its LifecycleCallbacks when the activity stops. The app's fragment system has no stop step, so
// its pause stands for it.
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class SupportLifecycleFragmentImpl extends BaseFragment {
    /** Activity to WeakReference of its SupportLifecycleFragmentImpl. */
    public static final WeakHashMap<Object, WeakReference<SupportLifecycleFragmentImpl>> fragmentsByActivity = new WeakHashMap<>();
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new HashMap<>());

    @Override
    public void onPause() {
        for (LifecycleCallback callback : new ArrayList<>(callbacks.values())) {
            callback.onStop();
        }
    }
}
