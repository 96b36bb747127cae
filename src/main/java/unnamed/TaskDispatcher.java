/*
 * Packs many small callbacks into one class. Each instance carries a kind number and a payload,
 * and every method casts the payload to the type it needs, so a mismatched kind and payload fails
 * with ClassCastException. Only D, b and c branch on kind; the other methods use the payload the
 * same way whatever the kind.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.media3.common.util.Util;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.MyApp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher implements SuccessContinuation, JsonResponseListener, ListenerEvent, DeferredHandler, DrmProvider, SeekTimestampConverter, ScoreProvider, SeiConsumer, TrackInfoFactory {
    /**
     * Chooses the branch in D, b and c. The event-time constructor fixes it at 8, and the owner
     * constructor fixes it at 28.
     */
    public final int kind;
    /**
     * Held as Object and cast by each method, so its real type must match both the kind and the
     * method that will be called.
     */
    public final Object payload;

    /**
     * Builds a kind-8 instance that keeps only data, which case 8 of b later reads as
     * MediaLoadData.
     */
    public TaskDispatcher(EventTime source, LoadEventInfo event, MediaLoadData data, IOException error, boolean canceled) {
        this.kind = 8;
        this.payload = data;
    }

    /**
     * Kind 4 never looks at input. Any other kind persists a queue entry for the payload name,
     * then registers a new completion under that entry in the subscriber's map e, so each caller
     * for the same entry gets its own task in arrival order. The returned task is completed only
     * by code that later drains that deque, not here.
     */
    @Override
    public CompletableTask D(Object input) {
        // Kind 4 returns Tasks.forResult on the payload; every other kind treats the payload as a name and
        // queues it through the subscriber.
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 4:
                FetchResponse value = (FetchResponse) payload;
                ConfigContainer argument = (ConfigContainer) input;
                return Tasks.forResult(value);
            default:
                String name = (String) payload;
                TopicsSubscriber subscriber = (TopicsSubscriber) input;
                TopicOperation operation = new TopicOperation("S", name);
                TopicsStore store = subscriber.h;
                // The store's monitor is taken before the deque's, so this path always nests the
                // two locks in that order.
                synchronized (store) {
                    SharedPrefsQueue queue = store.a;
                    String entry = operation.c;
                    // Queue the entry once and schedule a write of the queue.
                    if (!TextUtils.isEmpty(entry) && !entry.contains(queue.separator)) {
                        // The entry is added under the deque's own lock, and the queue's write (TaskRunnable
                        // kind 3) is scheduled on its executor only when add reports a change.
                        synchronized (queue.queue) {
                            if (queue.queue.add(entry)) {
                                queue.executor.execute(new TaskRunnable(3, queue));
                            }
                        }
                    }
                }
                // A fresh completion is made for every call, even when the queue step above wrote
                // nothing because the entry was empty or contained the separator.
                TaskCompletionSource completion = new TaskCompletionSource();
                synchronized (subscriber.e) {
                    String entry = operation.c;
                    ArrayDeque pending = subscriber.e.containsKey(entry) ? subscriber.e.get(entry) : new ArrayDeque();
                    subscriber.e.put(entry, pending);
                    pending.add(completion);
                }
                CompletableTask task = completion.task;
                // f(0L) is called only when h.a() is non-null and the flag g, read while holding
                // the subscriber's monitor, is false.
                if (subscriber.h.a() != null) {
                    boolean running;
                    synchronized (subscriber) {
                        running = subscriber.g;
                    }
                    if (!running) {
                        subscriber.f(0L);
                    }
                }
                return task;
        }
    }

    /**
     * Handles a settings response for the main activity. Nothing happens unless success is true. A
     * missing success key throws JSONException, which, like every JSONException here, is only
     * printed; the method then ends and keeps whatever it already saved.
     */
    @Override
    public void a(Object response) {
        MainActivity activity = (MainActivity) this.payload;
        JSONObject object = (JSONObject) response;
        try {
            if (object.getBoolean("success")) {
                activity.settingsJson = object.toString();
                // The notice and its URL (empty when absent) are saved even when the notice text
                // is empty. The match list is asked to show the notice only when it is non-empty
                // and a MatchListFragment currently fills the container.
                if (object.has("top_notice")) {
                    String notice = object.getString("top_notice");
                    String noticeUrl = object.optString("top_notice_url", "");
                    activity.userPrefs.edit().putString("saved_top_notice", notice).apply();
                    activity.userPrefs.edit().putString("saved_top_notice_url", noticeUrl).apply();
                    BaseFragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment instanceof MatchListFragment && !notice.isEmpty()) {
                        ((MatchListFragment) fragment).showTopNotice();
                    }
                }
                // The social_links, ad_settings and dialog_settings objects are required, because
                // getJSONObject throws when one is absent. Each leaf value has a fallback: ads
                // active true, cooldown 60, show time 5, empty ad link, link dialog false, and
                // empty social links.
                if (object.has("app_control_settings")) {
                    JSONObject controlSettings = object.getJSONObject("app_control_settings");
                    JSONObject socialLinks = controlSettings.getJSONObject("social_links");
                    String facebook = socialLinks.optString("facebook", "");
                    String telegram = socialLinks.optString("telegram", "");
                    String whatsapp = socialLinks.optString("whatsapp", "");
                    String website = socialLinks.optString("website", "");
                    JSONObject adSettings = controlSettings.getJSONObject("ad_settings");
                    MyApp.saveAppSettings(activity, adSettings.optBoolean("ads_active", true),
                            adSettings.optInt("ads_cooldown_seconds", 60),
                            adSettings.optInt("ads_show_time_seconds", 5), adSettings.optString("ad_link", ""),
                            controlSettings.getJSONObject("dialog_settings").optBoolean("link_dialog", false),
                            facebook, telegram, whatsapp, website);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers the payload to a listener by kind. Kinds 6, 7 and 8 write into MediaMetricsListener
     * fields, kinds 0, 1 and 11 to 15 call a PlayerListener method, and any other kind passes the
     * payload as a List to s.
     */
    @Override
    public void b(Object listener) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((PlayerListener) listener).E((MediaItemHolder) payload, 2);
                break;
            case 1:
                ((PlayerListener) listener).z((PlaybackParameters) payload);
                break;
            case 6:
                ((MediaMetricsListener) listener).o = (PlaybackException) payload;
                break;
            case 7:
                // Kind 7 adds rather than replaces, so totals build up across events: y of 10 and
                // z of 20 with counters g 3 and e 5 become 13 and 25.
                MediaMetricsListener target = (MediaMetricsListener) listener;
                DecoderCounters counters = (DecoderCounters) payload;
                target.y += counters.g;
                target.z += counters.e;
                break;
            case 8:
                MediaMetricsListener receiver = (MediaMetricsListener) listener;
                receiver.w = ((MediaLoadData) payload).a;
                break;
            case 11:
                ((PlayerListener) listener).e((MediaMetadata) payload);
                break;
            case 12:
                ((PlayerListener) listener).k((Tracks) payload);
                break;
            case 13:
                ((PlayerListener) listener).I((CueGroup) payload);
                break;
            // Kind 14 does not pass the payload itself but the i0 field of the player it wraps.
            case 14:
                ((PlayerListener) listener).e(((PlayerState) payload).player.i0);
                break;
            case 15:
                ((PlayerListener) listener).B((Metadata) payload);
                break;
            default:
                ((PlayerListener) listener).s((List) payload);
                break;
        }
    }

    /**
     * Receives a Provider and acts on what it yields. Kind 5 sets the payload's b to the provided
     * object, cast to the same proxy type as the payload. Any other kind treats the payload as a
     * rollouts subscriber and wires it into the rollouts handler reached through the provided
     * remote-config component.
     */
    @Override
    public void c(Provider provider) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 5:
                CrashlyticsNativeComponentDeferredProxy component = (CrashlyticsNativeComponentDeferredProxy) payload;
                // Both branches log only when the tag is loggable at debug level, so nothing is
                // written unless debug logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                component.b.set((CrashlyticsNativeComponentDeferredProxy) provider.get());
                break;
            default:
                // The subscriber joins the rollouts set first, then RolloutsSuccessListener runs on executor v once the
                // pending task from t.get() completes.
                RolloutsStateSubscriber subscriber = (RolloutsStateSubscriber) payload;
                RolloutsStateSubscriptionsHandler rollouts = ((RemoteConfigComponent) ((FirebaseRemoteConfigInterop) provider.get())).a().i;
                rollouts.w.add(subscriber);
                CompletableTask pending = rollouts.t.get();
                pending.addOnSuccessListener(rollouts.v, new RolloutsSuccessListener(rollouts, pending, subscriber, 6));
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    break;
                }
                break;
        }
    }

    /**
     * Returns the payload as the DRM session manager for every media item; the item itself is not
     * consulted.
     */
    @Override
    public DrmSessionManagerType d(MediaItemHolder item) {
        DrmSessionManagerWrapper provider = (DrmSessionManagerWrapper) this.payload;
        return provider;
    }

    /**
     * Scales a time in microseconds by info.e per second, so a negative time such as -5 clamps to
     * the lower bound. The product timeUs * e is computed in long arithmetic before the division,
     * so it must stay below about 9.2e18.
     */
    @Override
    public long e(long timeUs) {
        FlacStreamMetadata info = (FlacStreamMetadata) this.payload;
        // Multiplying before dividing keeps sub-second precision: 1,500,000 µs with e of 4 gives
        // 6, not 4; Util.constrainValue also gets the bounds 0 and j - 1.
        return Util.constrainValue((timeUs * info.e) / 1000000, 0L, info.j - 1);
    }

    /**
     * Scores a MediaCodecInfo candidate against the payload Format and yields only 0 or 1.
     */
    @Override
    public int f(Object candidate) {
        Format format = (Format) this.payload;
        MediaCodecInfo codec = (MediaCodecInfo) candidate;
        String name = codec.b;
        // A codec whose name matches neither format.mimeType nor MediaCodecUtil.b(format) scores 0; a matching one
        // scores 1 only when both c and d accept the format.
        if (!name.equals(format.mimeType) && !name.equals(MediaCodecUtil.b(format))) {
            return 0;
        }
        boolean supported = true;
        if (!codec.c(format, false) || !codec.d(format)) {
            supported = false;
        }
        return supported ? 1 : 0;
    }

    /**
     * Hands each timestamped buffer, together with the extractor's K, to Tasks.consume; the
     * payload must be a FragmentedMp4Extractor.
     */
    @Override
    public void g(long timeUs, ParsableByteArray buffer) {
        Tasks.consume(timeUs, buffer, ((FragmentedMp4Extractor) this.payload).K);
    }

    /**
     * Builds an immutable list with one ImageTrackInfo per track of the group, all sharing index,
     * group and the payload parameters. For a group whose a is 3, it reads supports[0],
     * supports[1] and supports[2] and returns three entries in track order.
     */
    @Override
    public ArrayImmutableSeq h(int index, TrackGroup group, int[] supports) {
        TrackSelectorParameters parameters = (TrackSelectorParameters) this.payload;
        ImmutableListBuilder builder = ImmutableList.u();
        // One ImageTrackInfo is built per track, so supports needs at least group.a entries or this throws
        // ArrayIndexOutOfBoundsException.
        for (int track = 0; track < group.a; track++) {
            builder.a(new ImageTrackInfo(index, group, track, parameters, supports[track]));
        }
        return builder.g();
    }

    /**
     * Posts one gzip-compressed JSON batch to request.t and turns the outcome into a
     * CctHttpResponse. Connection failures while writing map to status 500, and other write
     * failures map to 400. Redirects 301, 302 and 307 return the Location URL, and any other
     * status but 200 returns only the code. A 200 body goes through LogResponse.a, and its a field
     * becomes nextRequestMillis.
     */
    public CctHttpResponse doSend(CctHttpRequest request) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.payload;
        URL url = request.t;
        String tag = Assertions.w("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // backend's g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        // The body is compressed as it is written, so gzip must be declared. Accept-Encoding lets
        // the server compress its reply, which is unwrapped only when the reply says so.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.v;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Each stream is closed on success and on failure. A close error raised during a failure
        // is attached as suppressed, so the original error is the one that propagates.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    MergedHolder encoderHolder = backend.a;
                    BatchedLogRequest body = request.u;
                    // The writer wraps the gzip stream. Flushing it pushes the JSON into the
                    // compressor, and closing the gzip stream afterwards writes its trailer before
                    // the connection stream is closed.
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    JsonDataEncoderBuilder encoderConfig = (JsonDataEncoderBuilder) encoderHolder.t;
                    JsonValueObjectEncoderContext encoder = new JsonValueObjectEncoderContext(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    encoder.h(body);
                    encoder.j();
                    encoder.b.flush();
                } catch (Throwable writeError) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gzipOutputStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Assertions.o("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctHttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Assertions.o("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctHttpResponse(400, null, 0L);
        }
        // Reading the status lies outside those catches, so a failure from here on reaches the
        // caller as IOException instead of becoming a 400 or 500 result.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = Assertions.w("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        Assertions.n("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Assertions.n("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctHttpResponse(responseCode, null, 0L);
            }
            // Only a 200 reaches the body read, and both its input stream and any gzip wrapper are
            // closed by the blocks below.
            InputStream inputStream = httpURLConnection.getInputStream();
            CctHttpResponse result;
            try {
                InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    long nextRequestMillis = LogResponse.a(new BufferedReader(new InputStreamReader(bodyStream))).a;
                    result = new CctHttpResponse(responseCode, null, nextRequestMillis);
                } catch (Throwable readError) {
                    if (bodyStream != null) {
                        try {
                            bodyStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (bodyStream != null) {
                    bodyStream.close();
                }
            } catch (Throwable responseError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        responseError.addSuppressed(closeError);
                    }
                }
                throw responseError;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return result;
        }
        // Redirects carry the new target instead of a body.
        return new CctHttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
    }

    /**
     * Commits content offered by an input method into the payload edit text. On API 25 and up,
     * when the read-permission flag is set, it first calls k on the content info, logging and
     * returning false if that throws, and adds the h() parcel to the extras. It then builds a
     * content payload with the input-method source and hands it to ViewCompatReceive.i.
     */
    public boolean commitImageContent(MergedHolder contentInfo, int flags, Bundle bundle) {
        AppCompatEditText view = (AppCompatEditText) this.payload;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfoCompatImpl) contentInfo.t).k();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompatImpl) contentInfo.t).h();
            // The caller's bundle is copied before the parcel is added, so the original is left
            // unchanged; a null bundle starts empty.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompatImpl content = (InputContentInfoCompatImpl) contentInfo.t;
        ClipData clipData = new ClipData(content.e(), new ClipData.Item(content.j()));
        ContentInfoBuilderCompat builder;
        // API 31 and up use ContentInfoBuilderCompat31Impl, older versions ContentInfoBuilderCompatImpl; both are given source 2.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new ContentInfoBuilderCompat31Impl(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            ContentInfoBuilderCompatImpl compatBuilder = new ContentInfoBuilderCompatImpl();
            builder = compatBuilder;
            compatBuilder.t = clipData;
            compatBuilder.u = ContentInfoCompat.SOURCE_INPUT_METHOD;
        }
        builder.f(content.m());
        builder.setExtras(bundle);
        // Success means ViewCompatReceive.i returned null.
        return ViewCompatReceive.i(view, builder.build()) == null;
    }

    /**
     * General constructor. The caller must pair kind with the payload the target method expects,
     * such as kind 5 with a proxy for c or kind 7 with DecoderCounters for b.
     */
    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaskDispatcher(EventTime source, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind 28, which no switch here names, so D, b and c would all take their default
     * branches with owner as the payload.
     */
    public TaskDispatcher(MergedOwner owner, MergedArgument unusedArgument) {
        this.kind = 28;
        this.payload = owner;
    }
}
