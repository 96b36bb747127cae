/*
 * Runs one of several small jobs chosen by taskType against target, which must be of the type that
 * case casts to or a ClassCastException is thrown. The jobs include redrawing a player view,
 * focusing the first channel, sending process ON_PAUSE/ON_STOP events, saving a string queue to
 * SharedPreferences, clearing a posted flag, releasing a video surface, detaching a view from its
 * parent and completing a timed-out intent task.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Used only as the loop index in case 5.
        int i = 0;
        int i2 = this.taskType;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((PlayerView) obj).invalidate();
                return;
            case 1:
                // Focuses and scrolls to the first channel only when the list has at least one
                // child.
                PlaylistChannelsFragment playlistChannelsFragment = ((CategoryFilterListener) obj).host;
                if (playlistChannelsFragment.channelsView.getChildCount() > 0) {
                    playlistChannelsFragment.channelsView.getChildAt(0).requestFocus();
                    playlistChannelsFragment.channelsView.scrollToPosition(0);
                    return;
                }
                return;
            case 2:
                ProcessLifecycleTracker lifecycleTracker = (ProcessLifecycleTracker) obj;
                LifecycleRegistry registry = lifecycleTracker.registry;
                // ON_PAUSE is sent only when no component is resumed. ON_STOP needs both no
                // started component and a pause already sent, so a stop is never sent ahead of its
                // pause.
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleTracker.stopSent = true;
                    return;
                }
                return;
            case 3:
                SharedPrefsQueue sharedPrefsQueue = (SharedPrefsQueue) obj;
                // The queue lock is held while iterating and writing, so entries added
                // concurrently cannot change the list mid-loop.
                synchronized (sharedPrefsQueue.queue) {
                    SharedPreferences.Editor edit = sharedPrefsQueue.preferences.edit();
                    String str = sharedPrefsQueue.key;
                    StringBuilder sb = new StringBuilder();
                    for (String str2 : sharedPrefsQueue.queue) {
                        // Every entry, including the last, is followed by the separator. For
                        // example, ["a", "b"] with "," is stored as "a,b,".
                        sb.append(str2).append(sharedPrefsQueue.separator);
                    }
                    // commit writes synchronously, unlike apply.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 4:
                SettlingTracker settlingTracker = (SettlingTracker) obj;
                settlingTracker.posted = false;
                return;
            case 5:
                VideoSurfaceHost surfaceHost = (VideoSurfaceHost) obj;
                Surface surface = surfaceHost.surface;
                // Each listener's player is detached from the surface before the surface is
                // released, so no player keeps rendering into a released surface.
                if (surface != null) {
                    CopyOnWriteArrayList<PlayerState> copyOnWriteArrayList = surfaceHost.listeners;
                    while (i < copyOnWriteArrayList.size()) {
                        copyOnWriteArrayList.get(i).player.setVideoSurface(null);
                        i++;
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHost.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are cleared so later code sees no surface rather than a released
                // one.
                surfaceHost.surfaceTexture = null;
                surfaceHost.surface = null;
                return;
            case 6:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) obj;
                return;
            case 7:
                View view = ((ViewWrapper) obj).view;
                // The view is removed only when its parent is a ViewGroup; otherwise nothing
                // happens.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 8:
                PendingIntentTask intentTask = (PendingIntentTask) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                // The pending result is completed with null after the warning, so waiters are
                // released even though processing did not finish.
                intentTask.result.setResult(null);
                return;
            default:
                QueuedTask queuedTask = (QueuedTask) obj;
                return;
        }
    }
}
