// Stand-in for Play services' LifecycleCallback: told by its lifecycle fragment (SupportLifecycleFragmentImpl) when the activity stops.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
    public void onStop() {
    }
}
