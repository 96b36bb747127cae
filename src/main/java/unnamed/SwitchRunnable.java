/*
 * Runs one of many unrelated jobs, picked by the integer kind: downloads, playlist and portal
 * loading, player and timeline updates, metrics forwarding, token fetching, network-type detection
 * and thread setup. Each instance carries a target and an argument whose types depend on kind and
 * are cast inside the matching branch, so a caller must pair the kind with objects of exactly
 * those types or the cast throws ClassCastException. Branches that do network or file work post
 * their outcome back to the UI thread through runOnUiThread, while others post to a Handler or
 * Looper or complete a task source. Kinds 0 to 28 each have their own branch, and any other value
 * falls through to the M3U playlist loader.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.TelephonyManager;

import androidx.media3.common.C;
import androidx.media3.ui.PlayerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obrarex.footfy.PlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, so one instance always does the
     * same job each time it runs.
     */
    public final int kind;

    /**
     * Both objects are cast per branch; for example kind 1 needs a DownloadTask and a URL String,
     * while kind 12 needs a Callable and a TaskHolder whose target is a TaskFuture.
     */
    public final Object target;
    public final Object argument;

    /**
     * The argument order (target, kind, argument) differs from the field order, so a call with
     * swapped values still compiles but fails at run time.
     */
    public SwitchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScopedTask scopedTask = (ScopedTask) this.target;
                Runnable task = (Runnable) this.argument;
                try {
                    task.run();
                } finally {
                    // scheduleNext sits in finally so the next queued task is still started when
                    // the current one throws; without it one failing task would stop the chain.
                    scopedTask.scheduleNext();
                }
                return;
            case 1:
                DownloadTask downloadTask = (DownloadTask) this.target;
                String urlPathCopy = (String) this.argument;
                Objects.requireNonNull(downloadTask);
                try {
                    // The flag is reset before connecting, so a cancel from an earlier download
                    // does not stop this one; any later cancel is only seen between chunks.
                    downloadTask.cancelled = false;
                    URLConnection connection = new URL(urlPathCopy).openConnection();
                    connection.connect();
                    // getContentLength returns an int and gives -1 when the server sends no
                    // length, which the progress step below guards against.
                    long lengthOfFile = connection.getContentLength();
                    File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    // The file name is fixed, so each download overwrites the previous file in the
                    // public Downloads folder.
                    File outputFile = new File(downloadDir, "footfy_update.apk");
                    // Both streams close when the copy ends, fails or is cancelled.
                    try (InputStream input = connection.getInputStream();
                         FileOutputStream output = new FileOutputStream(outputFile)) {
                        // Copies in chunks of at most 1024 bytes and posts one UI update per chunk
                        // read.
                        byte[] data = new byte[1024];
                        long totalReadRaw = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            // Cancellation is checked after a read but before the write, so the
                            // chunk just read is dropped and the partial file stays on disk.
                            if (downloadTask.cancelled) break;
                            totalReadRaw += count;
                            output.write(data, 0, count);

                            // Progress percentage and speed in KB/s for the UI
                            DownloadCallbacks callbacks = downloadTask.callbacks;
                            // Without a content length (-1) the share is unknown and shows 0.
                            int progressPercent = lengthOfFile > 0 ? (int) (totalReadRaw * 100 / lengthOfFile) : 0;
                            long currentTimeMs = System.currentTimeMillis();
                            // startTime is read from the callbacks object, so it must have been
                            // set before this runs; elapsed time is in whole seconds by integer
                            // division.
                            long elapsedSeconds = (currentTimeMs - callbacks.startTime) / 1000;
                            long speedKbps = 0;
                            if (elapsedSeconds > 0) {
                                // Example: 512,000 bytes read after 2 seconds gives 500 KB / 2 =
                                // 250 KB/s; during the first second elapsed is 0 and speed stays
                                // 0. With a length of 2,048,000 the percent above is 512,000 × 100
                                // / 2,048,000 = 25.
                                speedKbps = (totalReadRaw / 1024) / elapsedSeconds;
                            }
                            final long totalSize = lengthOfFile;
                            final long currentReadSize = totalReadRaw;
                            final int percentValue = progressPercent;
                            final long speedValue = speedKbps;
                            DownloadCallbacks callbacksCopy = callbacks;
                            // Values are copied into final locals because the update runs later on
                            // the UI thread while this loop keeps changing totalReadRaw.
                            callbacks.activity.runOnUiThread(new ProgressUpdate(callbacksCopy, callbacksCopy.progressBar, percentValue, callbacksCopy.speedText, callbacksCopy.sizeText, currentReadSize, totalSize, callbacksCopy.percentText, speedValue));
                            lengthOfFile = totalSize;
                        }
                    }

                    final File finalFile = outputFile;
                    // A cancelled download reports nothing; otherwise ResultNotifier kind 4
                    // receives the finished File.
                    if (!downloadTask.cancelled) {
                        DownloadCallbacks callbacksCopy2 = downloadTask.callbacks;
                        callbacksCopy2.activity.runOnUiThread(new ResultNotifier(callbacksCopy2, 4, finalFile));
                    }
                } catch (Exception e) {
                    // Failures are reported as kind 5 with the exception message, but are dropped
                    // when the download was cancelled, so a cancel that breaks the stream shows no
                    // error.
                    if (!downloadTask.cancelled) {
                        DownloadCallbacks callbacksCopy3 = downloadTask.callbacks;
                        callbacksCopy3.activity.runOnUiThread(new ResultNotifier(callbacksCopy3, 5, e.getMessage()));
                    }
                }
                return;
            case 2:
                Context ctx = (Context) this.target;
                AudioSetup audioSetup = (AudioSetup) this.argument;
                // The AudioManager goes into a static field before configure runs, so configure
                // can rely on it being set.
                AudioManagerCompat.audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                audioSetup.configure();
                return;
            case 3:
                HandlerHolder handlerHolder = (HandlerHolder) this.target;
                // Waits until the lock is free
                synchronized ((SyncLock) this.argument) {
                }
                PlayerState playerState = handlerHolder.playerState;
                DefaultAnalyticsCollector eventDispatcher = playerState.player.eventDispatcher;
                // The playing period held by the dispatcher is passed through resolvePeriod first,
                // then reported with event code 1013 and an ErrorSource built from 27.
                eventDispatcher.notify(eventDispatcher.resolvePeriod((MediaPeriodId) eventDispatcher.holder.playingPeriod), 1013, new ErrorSource(27));
                return;
            case 4:
                ValueHolder holder = (ValueHolder) this.target;
                // The mapper's result replaces the stored value straight away, on this thread,
                // before any listener hears of it.
                Object newValue = holder.value = ((ValueMapper) this.argument).apply(holder.value);
                ValueUpdate update = new ValueUpdate(holder, newValue, 1);
                LooperHandler lh = holder.looperHandler;
                // The update is posted only while the handler's looper thread is alive; if it has
                // ended the new value is still stored but no ValueUpdate is sent.
                if (lh.handler.getLooper().getThread().isAlive()) {
                    lh.post(update);
                    return;
                }
                return;
            case 5:
                RequestTarget queue = (RequestTarget) this.target;
                RequestData data = (RequestData) this.argument;
                // The request is only queued, wrapped with its queue, in the pending collection;
                // nothing is sent from here.
                queue.pending.add(new RequestCallback(data, queue));
                return;
            case 6:
                DeferredProvider dp = (DeferredProvider) this.target;
                Provider providerValue = (Provider) this.argument;
                // unsetValue is a sentinel compared by identity, so only the first provide() finds
                // it and installs a value; later calls fall through to the error report.
                if (dp.value == DeferredProvider.unsetValue) {
                    ProviderListener listener;
                    // The listener is swapped out and the value set under the provider's lock, so
                    // a listener registered concurrently sees either the old or new state, not a
                    // mix.
                    synchronized (dp) {
                        listener = dp.listener;
                        dp.listener = null;
                        dp.value = providerValue;
                    }
                    // The listener is called after the lock is released, so its callback cannot
                    // block other threads waiting on the provider.
                    listener.onProvided(providerValue);
                    return;
                }
                // A repeated call keeps the first value and only reports the misuse; it does not
                // throw here.
                ErrorReporter.report("provide() can be called only once.");
                return;
            case 7:
                CollectionHolder ch = (CollectionHolder) this.target;
                Provider pv = (Provider) this.argument;
                synchronized (ch) {
                    // A null values collection means the set is not yet built, so the provider is
                    // parked in pending; once built, the provider is resolved with get() and its
                    // result added directly, all under the holder's lock.
                    if (ch.values == null) {
                        ch.pending.add(pv);
                    } else {
                        ch.values.add(pv.get());
                    }
                }
                return;
            case 8:
                ThreadConfig tc = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and StrictMode policy are set on the thread running this runnable and
                // stay on that thread after runnable returns.
                android.os.Process.setThreadPriority(tc.priority);
                StrictMode.ThreadPolicy policy = tc.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            case 9:
                TaskHolder taskHolder = (TaskHolder) this.target;
                AudioSinkValue cb = (AudioSinkValue) this.argument;
                MainComponent mc = (MainComponent) taskHolder.target;
                HandlerHolder hh = mc.handlerHolder;
                final Handler mainHandler = hh.handler;
                // With no handler the callback is dropped; otherwise HandlerPost kind 9 delivers
                // it on the handler's thread.
                if (mainHandler != null) {
                    mainHandler.post(new HandlerPost(9, cb, hh));
                    return;
                }
                return;
            case 10:
                PreacquiredSessionReference msHolder = (PreacquiredSessionReference) this.target;
                Format format = (Format) this.argument;
                SourceManager manager = msHolder.manager;
                // A session is acquired only while the manager still holds references and this
                // holder was not released; otherwise the request is silently skipped.
                if (manager.refCount != 0 && !msHolder.released) {
                    Looper looper = manager.looper;
                    Objects.requireNonNull(looper);
                    // The acquired source is stored on the holder and the holder is added to the
                    // manager's sources; a null looper throws before any acquire.
                    msHolder.source = manager.acquire(looper, msHolder.index, format, false);
                    manager.sources.add(msHolder);
                    return;
                }
                return;
            case 11:
                MediaPlaylistBundle cs = (MediaPlaylistBundle) this.target;
                Uri videoUri = (Uri) this.argument;
                // Disabling comes before load so the bundle is not treated as enabled while the
                // new URI loads.
                cs.enabled = false;
                cs.load(videoUri);
                return;
            case 12:
                Callable<?> callable = (Callable<?>) this.target;
                ResultHolder rh = (TaskFuture) ((TaskHolder) this.argument).target;
                try {
                    // Either the callable's result or its exception completes the future, so
                    // waiters always get an outcome unless an Error is thrown.
                    rh.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    rh.setException(e);
                    return;
                }
            case 13:
                final PlayerControl control = (PlayerControl) this.target;
                PlaylistUpdate pu = (PlaylistUpdate) this.argument;
                // Updates are counted down by delta and only applied when the count reaches 0; an
                // update that brings a position records it and marks a pending reset.
                control.pendingCount -= pu.delta;
                if (pu.hasPosition) {
                    control.pendingPosition = pu.position;
                    control.pendingReset = true;
                }
                if (control.pendingCount == 0) {
                    MediaTimeline newTimeline = ((PlaybackSnapshot) pu.periodInfo).timeline;
                    // When the old timeline fails p() and the new one passes it, the current index
                    // resets to -1 and the position to 0.
                    if (!control.playbackInfo.timeline.p() && newTimeline.p()) {
                        control.currentIndex = -1;
                        control.currentPosition = 0L;
                    }
                    if (!newTimeline.p()) {
                        List children = Arrays.asList(((FlatTimeline) newTimeline).children);
                        // The new timeline's children must match the playlist items one for one;
                        // each item then gets the child at the same index.
                        Assertions.i(children.size() == control.playlistItems.size());
                        for (int i = 0; i < children.size(); ++i) {
                            ((MediaSourceEntry) control.playlistItems.get(i)).timeline = (MediaTimeline) children.get(i);
                        }
                    }
                    long contentPositionMs = C.TIME_UNSET;
                    boolean discontinuityPending = false;
                    if (control.pendingReset) {
                        boolean positionChanged;
                        // A different period id always counts as a position change; with the same
                        // id, the snapshot position is compared with playbackInfo.index.
                        if (((PlaybackSnapshot) pu.periodInfo).periodId.equals(control.playbackInfo.periodId)) {
                            positionChanged = ((PlaybackSnapshot) pu.periodInfo).position != control.playbackInfo.index;
                        } else {
                            positionChanged = true;
                        }
                        if (positionChanged) {
                            // Example of the else path: snapshot position 5000 and periodHolder.e
                            // 2000 after g() fills it gives a content position of 7000; without a
                            // change it stays C.TIME_UNSET.
                            if (newTimeline.p() || ((PlaybackSnapshot) pu.periodInfo).periodId.b()) {
                                contentPositionMs = ((PlaybackSnapshot) pu.periodInfo).position;
                            } else {
                                MediaPeriodId pid = ((PlaybackSnapshot) pu.periodInfo).periodId;
                                long startMs = ((PlaybackSnapshot) pu.periodInfo).position;
                                newTimeline.g(pid.a, control.periodHolder);
                                contentPositionMs = startMs + control.periodHolder.e;
                            }
                            discontinuityPending = true;
                        }
                    }
                    // The reset flag is cleared whether or not a change was found, so the next
                    // batch starts clean.
                    control.pendingReset = false;
                    control.updatePlaybackInfo((PlaybackSnapshot) pu.periodInfo, 1, discontinuityPending, control.pendingPosition, contentPositionMs, -1, false);
                    return;
                }
                return;
            case 14:
                FirebaseMessaging fm = (FirebaseMessaging) this.target;
                TaskCompletionSource tc2 = (TaskCompletionSource) this.argument;
                try {
                    // blockingGetToken blocks the running thread until the token is ready, so this
                    // kind must run off the main thread; failures complete the task with the
                    // exception.
                    tc2.setResult(fm.blockingGetToken());
                    return;
                } catch (Exception e2) {
                    tc2.setException(e2);
                    return;
                }
            case 15:
                TrackManager tm = (TrackManager) this.target;
                TrackRequest trackRequest = (TrackRequest) this.argument;
                ContentInfoWrapper cinfo = tm.info;
                Uri requestedUri = trackRequest.uri;
                TrackSource ts = (TrackSource) cinfo.source;
                // The requested URI must already be a key in bundlesByUri, since the looked-up
                // bundle is enabled without a check.
                MediaPlaylistBundle chunkSource = ts.manager.bundlesByUri.get(requestedUri);
                chunkSource.setEnabled(true);
                return;
            case 16:
                MatchListFragment frag = (MatchListFragment) this.target;
                // The new list replaces the old one before counts and filters run, so both work on
                // fresh data; the selected sport filter is reapplied, then the shimmer and refresh
                // spinner stop.
                frag.allMatches = (ArrayList<FavoriteMatch>) this.argument;
                frag.updateCategoryCounts();
                frag.applyFilters(frag.selectedSport);
                frag.hideShimmer();
                frag.swipeRefresh.setRefreshing(false);
                return;
            case 17:
                TaskCompletionSource tc3 = (TaskCompletionSource) this.argument;
                try {
                    // Same pattern as kind 14: the token or the exception completes the task
                    // source.
                    tc3.setResult(((MessagingHolder) this.target).getToken());
                    return;
                } catch (Exception e3) {
                    tc3.setException(e3);
                    return;
                }
            case 18:
                JobInfoSchedulerService jobService = (JobInfoSchedulerService) this.target;
                // Passing false tells the job scheduler not to reschedule this job.
                jobService.jobFinished((JobParameters) this.argument, false);
                return;
            case 19:
                // Kinds 19 to 23 each forward one metrics event to the listener's manager
                // unchanged; they differ only in the event type.
                MediaMetricsListener ar = (MediaMetricsListener) this.target;
                TrackChangeEvent tce = (TrackChangeEvent) this.argument;
                ar.manager.reportTrackChangeEvent(tce);
                return;
            case 20:
                MediaMetricsListener neqr = (MediaMetricsListener) this.target;
                NetworkEvent ne = (NetworkEvent) this.argument;
                neqr.manager.reportNetworkEvent(ne);
                return;
            case 21:
                MediaMetricsListener per = (MediaMetricsListener) this.target;
                PlaybackErrorEvent pee = (PlaybackErrorEvent) this.argument;
                per.manager.reportPlaybackErrorEvent(pee);
                return;
            case 22:
                MediaMetricsListener pmr = (MediaMetricsListener) this.target;
                PlaybackMetrics pm = (PlaybackMetrics) this.argument;
                pmr.manager.reportPlaybackMetrics(pm);
                return;
            case 23:
                MediaMetricsListener psr = (MediaMetricsListener) this.target;
                PlaybackStateEvent pse = (PlaybackStateEvent) this.argument;
                psr.manager.reportPlaybackStateEvent(pse);
                return;
            case 24:
                ((EventConsumer) this.target).accept((Event) this.argument);
                return;
            case 25:
                ConnectivityHolder ch2 = (ConnectivityHolder) this.target;
                Context ctx2 = (Context) this.argument;
                // Registers a fresh ConnectivityListener of kind 2 for connectivity broadcasts on
                // the given context; each run adds another receiver.
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ctx2.registerReceiver(new ConnectivityListener(2, ch2), filter);
                return;
            case 26:
                ConnectivityListener cl = (ConnectivityListener) this.target;
                Context context = (Context) this.argument;
                ConnectivityHolder connectivityHolder = cl.holder;
                ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays 0 when no ConnectivityManager is available; no active or unconnected
                // network maps to offline, and a SecurityException maps to unknown.
                int networkType = 0;
                if (cmgr != null) {
                    try {
                        NetworkInfo activeNetworkInfo = cmgr.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            switch (activeNetworkInfo.getType()) {
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    // Mobile networks are graded by subtype; for example LTE maps
                                    // to 4G, HSPA to 3G and EDGE to 2G.
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            networkType = C.NETWORK_TYPE_2G;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            networkType = C.NETWORK_TYPE_3G;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            networkType = C.NETWORK_TYPE_4G;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            networkType = C.NETWORK_TYPE_WIFI;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            // NR maps to standalone 5G only on Android Q or later;
                                            // on older releases it is reported as unknown.
                                            networkType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? C.NETWORK_TYPE_5G_SA : C.NETWORK_TYPE_UNKNOWN;
                                            break;
                                        default:
                                            networkType = C.NETWORK_TYPE_CELLULAR_UNKNOWN;
                                            break;
                                    }
                                    break;
                                case ConnectivityManager.TYPE_WIFI:
                                    networkType = C.NETWORK_TYPE_WIFI;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    networkType = C.NETWORK_TYPE_4G;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    networkType = C.NETWORK_TYPE_ETHERNET;
                                    break;
                                default:
                                    networkType = C.NETWORK_TYPE_OTHER;
                                    break;
                            }
                        } else {
                            networkType = C.NETWORK_TYPE_OFFLINE;
                        }
                    } catch (SecurityException e5) {
                        networkType = C.NETWORK_TYPE_UNKNOWN;
                    }
                }
                // On Android S or later, a 4G result is not set here; a display-info callback is
                // registered and removed, and only a RuntimeException from that path sets 4G
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == C.NETWORK_TYPE_4G) {
                    try {
                        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        DisplayInfoCallback tcb = new DisplayInfoCallback(connectivityHolder);
                        phone.registerTelephonyCallback(connectivityHolder.executor, tcb);
                        phone.unregisterTelephonyCallback(tcb);
                    } catch (RuntimeException e4) {
                        connectivityHolder.setNetworkType(C.NETWORK_TYPE_4G);
                    }
                } else {
                    connectivityHolder.setNetworkType(networkType);
                }
                return;
            case 27:
                PlayerActivity activity = (PlayerActivity) this.target;
                final String cmd = (String) this.argument;
                try {
                    // cmd is URL-encoded so characters such as spaces or ampersands cannot split
                    // the query; the token is sent both in the query and as a bearer header.
                    String url = activity.portalUrl + "server/load.php?type=itv&action=create_link&cmd=" + URLEncoder.encode(cmd, "UTF-8") + "&token=" + activity.token;
                    java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3");
                    // The MAC address travels as an encoded cookie on every create_link request.
                    conn.setRequestProperty("Cookie", "mac=" + URLEncoder.encode(activity.macAddress, "UTF-8"));
                    conn.setRequestProperty("Authorization", "Bearer " + activity.token);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which is harmless for JSON since line
                    // breaks are only whitespace there.
                    try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(conn.getInputStream()))) {
                        while ((line = reader.readLine()) != null) sb.append(line);
                    }
                    // optJSONObject yields null when the response has no js object, and that null
                    // is passed on to the UI step rather than treated as an error.
                    JSONObject js = new JSONObject(sb.toString()).optJSONObject("js");
                    // DispatchRunnable kind 8 receives the js object and the original cmd on the
                    // UI thread.
                    activity.runOnUiThread(new DispatchRunnable(activity, js, cmd, 8));
                    return;
                } catch (Exception e6) {
                    // Any failure, from encoding to network to JSON parsing, ends in ErrorTask
                    // kind 1 on the UI thread.
                    activity.runOnUiThread(new ErrorTask(activity, 1));
                    return;
                }
            case 28:
                // Kind 28 does nothing.
                return;
            default:
                // Any kind above 28 lands here: the argument is a playlist location, either a
                // content URI or an http(s) URL.
                PlaylistChannelsFragment pcf = (PlaylistChannelsFragment) this.target;
                String uri = (String) this.argument;
                InputStream inputStream = null;
                BufferedReader reader = null;
                try {
                    if (uri.startsWith("content://")) {
                        try {
                            inputStream = pcf.getContext()
                                    .getContentResolver()
                                    .openInputStream(Uri.parse(uri));
                        } catch (Exception e) {
                            // Inner failures are rewrapped with a prefix, so the error shown reads
                            // for example "Cannot access file: ..." or "Cannot fetch URL: HTTP
                            // Error: 404".
                            throw new Exception("Cannot access file: " + e.getMessage());
                        }
                    } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
                        try {
                            URL url = new URL(uri);
                            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();
                            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG270 stbapp ver: 4 rev: 1812 Safari/533.3");
                            // Waits at most 15 seconds to connect and 20 seconds between reads;
                            // only status 200 is accepted.
                            conn.setConnectTimeout(15000);
                            conn.setReadTimeout(20000);
                            int responseCode = conn.getResponseCode();
                            if (responseCode == 200) {
                                inputStream = conn.getInputStream();
                            } else {
                                throw new Exception("HTTP Error: " + responseCode);
                            }
                        } catch (Exception e) {
                            throw new Exception("Cannot fetch URL: " + e.getMessage());
                        }
                    } else {
                        // Any other scheme, such as file paths or rtmp links, is rejected before
                        // reading.
                        throw new Exception("Invalid M3U URL format");
                    }
                    if (inputStream == null) {
                        throw new Exception("InputStream is null");
                    }
                    reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String line;
                    // The group defaults to "M3U Channels" until an #EXTINF line names one.
                    String currentGroup = "M3U Channels";
                    String currentLogo = "";
                    String currentName = "";
                    List<Channel> loadedChannels = new ArrayList<>();
                    // Insertion order is kept and duplicates collapse, with "All" always first.
                    Set<String> groups = new LinkedHashSet<>();
                    groups.add("All");
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (!line.isEmpty()) {
                            // Each #EXTINF line sets the group, logo and name for the next URL
                            // line; other lines starting with # are ignored.
                            if (line.startsWith("#EXTINF:")) {
                                if (line.contains("group-title=\"")) {
                                    // 13 is the length of group-title=" so the index lands on the
                                    // first character of the value; an empty value leaves the
                                    // previous group in place.
                                    int groupStart = line.indexOf("group-title=\"") + 13;
                                    int groupEnd = line.indexOf("\"", groupStart);
                                    if (groupEnd > groupStart) {
                                        currentGroup = line.substring(groupStart, groupEnd).trim();
                                    }
                                } else {
                                    currentGroup = "M3U Channels";
                                }
                                // Example: #EXTINF:-1 tvg-logo="a.png" group-title="News",BBC One
                                // gives logo a.png, group News and name BBC One; 10 is the length
                                // of tvg-logo=" .
                                if (line.contains("tvg-logo=\"")) {
                                    int logoStart = line.indexOf("tvg-logo=\"") + 10;
                                    int logoEnd = line.indexOf("\"", logoStart);
                                    if (logoEnd > logoStart) {
                                        currentLogo = line.substring(logoStart, logoEnd).trim();
                                    } else {
                                        currentLogo = "";
                                    }
                                } else {
                                    currentLogo = "";
                                }
                                if (line.contains(",")) {
                                    // The name is everything after the last comma, so a title with
                                    // its own comma is cut; "Sky, Sports" becomes "Sports".
                                    int nameStart = line.lastIndexOf(",") + 1;
                                    currentName = line.substring(nameStart).trim();
                                } else {
                                    currentName = "";
                                }
                            } else if (line.startsWith("http://") || line.startsWith("https://")) {
                                // A URL becomes a channel only when a name is pending; name and
                                // logo are then cleared but the group stays, so a second URL with
                                // no new #EXTINF is skipped.
                                if (!currentName.isEmpty()) {
                                    loadedChannels.add(new Channel(currentName, currentGroup, line, currentLogo));
                                    groups.add(currentGroup);
                                    currentName = "";
                                    currentLogo = "";
                                }
                            }
                        }
                    }
                    // An empty result is turned into an error so the UI shows "No channels found"
                    // instead of an empty list.
                    if (loadedChannels.isEmpty()) {
                        throw new Exception("No channels found");
                    }
                    // Results are posted only while the fragment is still attached to an activity;
                    // otherwise they are dropped.
                    if (pcf.getActivity() != null) {
                        pcf.getActivity().runOnUiThread(new DispatchRunnable(pcf, loadedChannels, groups, 10));
                    }
                } catch (Exception e) {
                    // A failed load leaves the loading state and shows why
                    if (pcf.getActivity() != null) {
                        pcf.getActivity().runOnUiThread(() -> StalkerLoadTask.showError(pcf, e.getMessage()));
                    }
                } finally {
                    // The reader is closed before the raw stream, and errors from either close are
                    // ignored so they cannot hide the earlier outcome.
                    try {
                        if (reader != null) reader.close();
                    } catch (Exception e) {
                    }
                    try {
                        if (inputStream != null) inputStream.close();
                    } catch (Exception e) {
                    }
                }
        }
    }
}
