/*
 * Packs a target, an extra and a payload object with an integer selector, so twelve unrelated
 * deferred jobs can be posted as one Runnable type. run() casts the three fields to whatever types
 * the chosen case expects, so each caller must pair its selector with matching objects or a
 * ClassCastException follows. The jobs include personalization assignment logging, DRM error
 * forwarding, background emoji font loading, completing a task after message handling, and
 * refreshing a playback period queue. Others restore a player title, handle a stream lookup
 * response, run a surface sync and cache and show playlist channels.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.window.SurfaceSyncGroup;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.obrarex.footfy.PlayerActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/** Runs one of several deferred tasks, selected by {@code taskType}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 10 pick a named case, and any other value falls through to the task-chaining
     * default.
     */
    public final int taskType;
    /**
     * Target, extra and payload have no fixed type; their meaning and required type are defined
     * separately by each case in run().
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Constructor for the PlayerActivity jobs; its argument order is payload then extra, the
     * reverse of the general constructor.
     */
    public DispatchRunnable(PlayerActivity activity, Object payload, String extra, int i) {
        this.taskType = i;
        this.target = activity;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * General constructor, taking arguments in the order target, extra, payload.
     */
    public DispatchRunnable(Object target, Object extra, Object payload, int i) {
        this.taskType = i;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Logs an assignment for key extra only when all of these hold: an analytics client
            // exists, both JSON objects of the snapshot are non-empty, the key has metadata with a
            // non-empty choiceId, and that choice differs from the last one stored for the key.
            case 0:
                {
                    PersonalizationLogger personalization = (PersonalizationLogger) this.target;
                    String str = (String) this.extra;
                    ConfigSnapshot config = (ConfigSnapshot) this.payload;
                    PersonalizationState state = personalization.state;
                    AnalyticsClient client = (AnalyticsClient) state.analyticsProvider.get();
                    if (client != null) {
                        JSONObject jSONObject = config.personalizationMetadata;
                        if (jSONObject.length() >= 1) {
                            JSONObject jSONObject2 = config.configValues;
                            if (jSONObject2.length() >= 1) {
                                JSONObject optJSONObject = jSONObject.optJSONObject(str);
                                if (optJSONObject != null) {
                                    String optString = optJSONObject.optString("choiceId");
                                    if (!optString.isEmpty()) {
                                        // Log each choice only once per key
                                        synchronized (state.loggedChoices) {
                                            // The check and the store happen under one lock, so
                                            // concurrent runs for the same key and choice pass it
                                            // only once; a different choice replaces the stored
                                            // one and is logged again.
                                            if (optString.equals(state.loggedChoices.get(str))) {
                                                return;
                                            }
                                            state.loggedChoices.put(str, optString);
                                        }
                                        // The arm value is read from the config values under the
                                        // same key; org.json optString yields an empty string when
                                        // the key is absent.
                                        String optString2 = jSONObject2.optString(str);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("", str);
                                        bundle.putString("arm_value", optString2);
                                        bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                        // armIndex defaults to -1 when the metadata lacks it.
                                        bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                        bundle.putString("group", optJSONObject.optString("group"));
                                        AnalyticsClientImpl clientImpl = (AnalyticsClientImpl) client;
                                        clientImpl.logEvent("", "personalization_assignment", bundle);
                                        Bundle bundle2 = new Bundle();
                                        // The second event carries only the choiceId.
                                        bundle2.putString("_fpid", optString);
                                        clientImpl.logEvent("", "", bundle2);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Forwards a DRM session error to the listener, together with the dispatcher's
                    // window index and media period id; the exception travels in payload.
                    DrmEventDispatcher dispatcher = (DrmEventDispatcher) this.target;
                    DrmEventListener listener = (DrmEventListener) this.extra;
                    listener.onDrmSessionError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception) this.payload);
                    return;
                }
            case 2:
                {
                    // Builds the emoji config from the loader's context and hands the thread pool
                    // to the font loader under that loader's lock. It then starts loading with a
                    // callback that holds the same pool.
                    BackgroundEmojiLoader emojiLoader = (BackgroundEmojiLoader) this.target;
                    LoadCallback loadCallback = (LoadCallback) this.extra;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.payload;
                    try {
                        EmojiConfig emojiConfig = EmojiConfigFactory.create(emojiLoader.context);
                        // A null config is turned into an exception, so the catch below reports it
                        // through the same failure path as any other error.
                        if (emojiConfig == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontRequestLoader fontLoader = (FontRequestLoader) emojiConfig.metadataLoader;
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) emojiConfig.metadataLoader).load(new MetadataLoadCallback(loadCallback, threadPoolExecutor));
                        return;
                    } catch (Throwable th) {
                        // On any failure the callback is told, and the pool is shut down because
                        // no load will use it.
                        loadCallback.onFailed(th);
                        threadPoolExecutor.shutdown();
                        return;
                    }
                }
            case 3:
                {
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
                    Intent intent = (Intent) this.extra;
                    TaskCompletionSource taskSource = (TaskCompletionSource) this.payload;
                    try {
                        // The finally block completes the task source with null even when this
                        // call throws, so waiters are released; the exception still propagates out
                        // of run().
                        firebaseMessagingService.b(intent);
                    } finally {
                        taskSource.setResult(null);
                    }
                    return;
                }
            case 4:
                {
                    LinearLayout linearLayout = (LinearLayout) this.target;
                    LinearLayout linearLayout2 = (LinearLayout) this.extra;
                    TextView textView = (TextView) this.payload;
                    // The comparison is by reference: the text view is hidden and its translation
                    // reset only when target and extra are different layout objects.
                    if (linearLayout != linearLayout2) {
                        textView.setVisibility(View.GONE);
                        textView.setTranslationY(0.0f);
                        return;
                    }
                    return;
                }
            case 5:
                {
                    // Rebuilds the period queue tracker from the built list. The first entry
                    // becomes the playing period and payload the reading period, and both are set
                    // only when the list is non-empty; an empty list keeps the previous ones.
                    AnalyticsHost analyticsHost = (AnalyticsHost) this.target;
                    ListBuilder listBuilder = (ListBuilder) this.extra;
                    MediaPeriodKey readingPeriod = (MediaPeriodKey) this.payload;
                    PlaybackAnalytics analytics = analyticsHost.analyticsCollector;
                    ArrayImmutableSeq periods = listBuilder.build();
                    PeriodQueueTracker tracker = analytics.queueTracker;
                    PlayerHandle player = analytics.player;
                    Objects.requireNonNull(player);
                    Objects.requireNonNull(tracker);
                    tracker.queue = ImmutableSeq.copyOf(periods);
                    if (!periods.isEmpty()) {
                        tracker.playingPeriod = (MediaPeriodKey) periods.get(0);
                        Objects.requireNonNull(readingPeriod);
                        tracker.readingPeriod = readingPeriod;
                    }
                    // The current period is computed only when none is set yet, from the player,
                    // the new queue, the playing period and the tracker's stored period.
                    if (((MediaPeriodKey) tracker.currentPeriod) == null) {
                        tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (ImmutableSeq) tracker.queue, (MediaPeriodKey) tracker.playingPeriod, (TimelinePeriod) tracker.period);
                    }
                    // Timelines are refreshed last, so they see the queue and periods set above.
                    tracker.updateTimelines(player.getCurrentTimeline());
                    return;
                }
            case 6:
                // Unpacks a (window index, media period id) pair from extra and forwards the DRM
                // error in payload to the playback analytics listener.
                ForwardingListener forwardingListener = (ForwardingListener) this.target;
                Pair pair = (Pair) this.extra;
                ((PlaybackAnalytics) forwardingListener.sourceList.eventListener).onDrmSessionError(((Integer) pair.first).intValue(), (MediaPeriodKey) pair.second, (Exception) this.payload);
                return;
            case 7:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                TextView textView = (TextView) this.payload;
                String str = (String) this.extra;
                // The title is restored only if the view still shows the text given in extra, so a
                // title changed in the meantime is kept; a null channelName falls back to a fixed
                // label.
                if (textView.getText().equals(str)) {
                    String str2 = playerActivity.channelName;
                    if (str2 == null) {
                        str2 = "Stream Player";
                    }
                    textView.setText(str2);
                    return;
                }
                return;
            case 8:
                {
                    // Handles a stream lookup response in three steps. It hides the loading view,
                    // plays the cmd value if one is present, otherwise retries by the last path
                    // segment of extra, and otherwise shows an error.
                    PlayerActivity playerActivity2 = (PlayerActivity) this.target;
                    JSONObject jSONObject = (JSONObject) this.payload;
                    String str3 = (String) this.extra;
                    View view = playerActivity2.loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    try {
                        if (jSONObject != null && !jSONObject.optString("cmd").isEmpty()) {
                            String string = jSONObject.getString("cmd");
                            String substring = string.contains("http") ? string.substring(string.indexOf("http")) : string;
                            playerActivity2.streamUrl = substring.trim();
                            playerActivity2.playStream(playerActivity2.streamUrl);
                            return;
                        }
                        if (str3.contains("/")) {
                            // Passes the text after the last slash, so an extra of "a/b/123" loads
                            // id "123"; an extra ending in a slash passes an empty id.
                            playerActivity2.loadChannelById(str3.substring(str3.lastIndexOf("/") + 1));
                            return;
                        } else {
                            playerActivity2.showError("Link Fault: Server denied.");
                            return;
                        }
                    } catch (Exception unused) {
                        // Any exception thrown above, including from getString or a null extra,
                        // ends in this generic parse error.
                        playerActivity2.showError("Parse Error");
                        return;
                    }
                }
            case 9:
                {
                    // Does nothing unless the surface view has a root surface control. Otherwise
                    // it creates a sync group and stores it on the helper, adds the root control
                    // and checks the add result. It then runs the update task and applies a new
                    // transaction on the next draw.
                    SurfaceSyncHelper syncHelper = (SurfaceSyncHelper) this.target;
                    SurfaceView surfaceView = (SurfaceView) this.extra;
                    SurfaceUpdateTask updateTask = (SurfaceUpdateTask) this.payload;
                    Objects.requireNonNull(syncHelper);
                    AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                    if (rootSurfaceControl != null) {
                        SurfaceSyncGroup syncGroup = SyncGroupFactory.create();
                        syncHelper.syncGroup = syncGroup;
                        Checks.checkState(syncGroup.add(rootSurfaceControl, new SyncCallback(1)));
                        updateTask.run();
                        SurfaceControlApi.applyTransactionOnDraw(rootSurfaceControl, TransactionFactory.newTransaction());
                        return;
                    }
                    return;
                }
            case 10:
                {
                    // Receives the loaded channels and their category set. It replaces the
                    // in-memory list and rewrites the local cache for non-server playlists, then
                    // rebuilds the category bar with index 0 selected and refilters.
                    PlaylistChannelsFragment playlistChannelsFragment = (PlaylistChannelsFragment) this.target;
                    ArrayList arrayList = (ArrayList) this.extra;
                    HashSet hashSet = (HashSet) this.payload;
                    ArrayList arrayList2 = playlistChannelsFragment.categories;
                    playlistChannelsFragment.hideShimmer();
                    ArrayList<Playlist> arrayList3 = playlistChannelsFragment.allChannels;
                    arrayList3.clear();
                    arrayList3.addAll(arrayList);
                    // Replace the cached channels of this playlist
                    if (!playlistChannelsFragment.isServerPlaylist && playlistChannelsFragment.dbHelper != null) {
                        int i3 = playlistChannelsFragment.playlistId;
                        SQLiteDatabase writableDatabase = playlistChannelsFragment.dbHelper.getWritableDatabase();
                        // Old rows for this playlist are deleted before inserting, so the cache
                        // then holds only the new list.
                        writableDatabase.delete("channels_cache", "playlist_id = ?", new String[]{String.valueOf(i3)});
                        writableDatabase.beginTransaction();
                        try {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                Playlist playlist = (Playlist) it.next();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("playlist_id", Integer.valueOf(i3));
                                contentValues.put("name", playlist.name);
                                contentValues.put("category", playlist.category);
                                contentValues.put("url", playlist.url);
                                contentValues.put("logo", playlist.logo);
                                writableDatabase.insert("channels_cache", null, contentValues);
                            }
                            // Marking success before endTransaction commits all inserts together;
                            // if an exception skips this line, endTransaction rolls them back.
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                            writableDatabase.close();
                        }
                    }
                    arrayList2.clear();
                    // The category order shown follows the iteration order of the given set.
                    arrayList2.addAll(hashSet);
                    CategoryFilterListener categoryFilterListener = new CategoryFilterListener(playlistChannelsFragment);
                    CategoryAdapter categoryAdapter = new CategoryAdapter();
                    categoryAdapter.selectedIndex = 0;
                    categoryAdapter.categories = arrayList2;
                    categoryAdapter.listener = categoryFilterListener;
                    playlistChannelsFragment.categoriesView.setAdapter(categoryAdapter);
                    // applyFilter reuses the current selectedCategory and searchQuery, so both
                    // survive the reload.
                    playlistChannelsFragment.applyFilter();
                    return;
                }
            default:
                {
                    // Calls the factory for a task and registers a CompletionForwarder over the
                    // source as a completion listener on the executor; if call() throws, the
                    // exception is set on the source instead.
                    TaskFactory taskFactory = (TaskFactory) this.target;
                    Executor executor = (Executor) this.extra;
                    TaskCompletionSource taskSource2 = (TaskCompletionSource) this.payload;
                    try {
                        ((TaskImpl) taskFactory.call()).addCompletionListener(executor, new CompletionForwarder(2, taskSource2));
                        return;
                    } catch (Exception e) {
                        taskSource2.setException(e);
                        return;
                    }
                }
        }
    }
}
