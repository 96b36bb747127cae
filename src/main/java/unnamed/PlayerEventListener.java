/*
 * Reacts to ExoPlayer events for PlayerActivity. State changes drive the loading view and stop
 * playback when buffering starts with no network. On the first ready state, the saved
 * video-quality setting is applied once. Errors are sorted into decoder failures, which first
 * trigger a 720p cap and then a server switch, and HTTP 403/400/404 cases that reload with headers
 * or move to the next server. Any other error schedules the activity's retry task when the network
 * is up.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.obrarex.footfy.PlayerActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class PlayerEventListener implements Player.Listener {
    public final PlayerActivity player;

    public PlayerEventListener(PlayerActivity playerActivity) {
        this.player = playerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        PlayerActivity playerActivity = this.player;
        View loadingView = playerActivity.loadingView;
        if (loadingView != null) {
            // The loading view is shown only while buffering and hidden in every other state.
            loadingView.setVisibility(i == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }
        // Buffering with no network pauses the player instead of letting it wait, then hands over
        // to the activity's connection-lost handling.
        if (i == Player.STATE_BUFFERING && !playerActivity.isNetworkAvailable()) {
            playerActivity.playerEngine.setPlayWhenReady(false);
            PlayerActivity.handleConnectionLost(playerActivity);
        }
        if (i == Player.STATE_READY) {
            playerActivity.onPlaybackReady();
            // qualityApplied is set at the end of this block even when the engine or selector is
            // missing, so the preference is tried at most once while the flag stays true.
            if (!playerActivity.qualityApplied) {
                if (!(playerActivity.playerEngine == null || playerActivity.trackSelector == null)) {
                    String string = playerActivity.getSharedPreferences("UserSettings", Context.MODE_PRIVATE).getString("video_quality", "auto");
                    // The default "auto" removes any video override and leaves the choice to the
                    // track selector.
                    if ("auto".equals(string)) {
                        ExoPlayer engine = playerActivity.playerEngine;
                        // The cast assumes the engine was built with a DefaultTrackSelector; any
                        // other parameter type would throw ClassCastException.
                        DefaultTrackSelector.Parameters.Builder a = ((DefaultTrackSelector.Parameters) engine.getTrackSelectionParameters()).buildUpon();
                        a.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
                        engine.setTrackSelectionParameters(a.build());
                    } else {
                        TrackSelectionOverride selectedOverride = null;
                        Tracks tracks = playerActivity.playerEngine.getCurrentTracks();
                        // Gathers every positive video height across all video groups, keeping
                        // duplicates; tracks with an unknown or zero height are skipped.
                        ArrayList arrayList = new ArrayList();
                        UnmodifiableListIterator<Tracks.Group> listIterator = tracks.getGroups().listIterator(0);
                        while (listIterator.hasNext()) {
                            Tracks.Group trackGroup = listIterator.next();
                            if (trackGroup.getMediaTrackGroup().type == C.TRACK_TYPE_VIDEO) {
                                for (int i3 = 0; i3 < trackGroup.length; i3++) {
                                    int i6 = trackGroup.getTrackFormat(i3).height;
                                    if (i6 > 0) {
                                        arrayList.add(Integer.valueOf(i6));
                                    }
                                }
                            }
                        }
                        // With no usable heights, no override is set and the current selection
                        // stays.
                        if (!arrayList.isEmpty()) {
                            Collections.sort(arrayList);
                            // Picks a target height from the sorted list: "low" takes the
                            // smallest, "high" the largest, and any other value the element at
                            // size/2. For example, heights [360, 480, 720, 1080] give 360, 1080 or
                            // 720 (index 4/2 = 2).
                            int intValue = (!"low".equals(string) ? !"high".equals(string) ? (Integer) arrayList.get(arrayList.size() / 2) : (Integer) arrayList.get(arrayList.size() - 1) : (Integer) arrayList.get(0)).intValue();
                            UnmodifiableListIterator<Tracks.Group> listIterator2 = tracks.getGroups().listIterator(0);
                            // Starts at Integer.MAX_VALUE so that the first video track always
                            // becomes the initial candidate.
                            int closestDistance = Integer.MAX_VALUE;
                            while (listIterator2.hasNext()) {
                                Tracks.Group trackGroup2 = listIterator2.next();
                                if (trackGroup2.getMediaTrackGroup().type == C.TRACK_TYPE_VIDEO) {
                                    for (int i4 = 0; i4 < trackGroup2.length; i4++) {
                                        // Every video track competes, including those skipped
                                        // above. The strict < keeps the first track in group order
                                        // when two are equally close. Example: a target of 720 and
                                        // tracks at 720 and 720 selects the first one.
                                        int abs = Math.abs(trackGroup2.getTrackFormat(i4).height - intValue);
                                        if (abs < closestDistance) {
                                            selectedOverride = new TrackSelectionOverride(trackGroup2.getMediaTrackGroup(), ImmutableList.of(i4));
                                            closestDistance = abs;
                                        }
                                    }
                                }
                            }
                            if (selectedOverride != null) {
                                ExoPlayer engine = playerActivity.playerEngine;
                                DefaultTrackSelector.Parameters.Builder a2 = ((DefaultTrackSelector.Parameters) engine.getTrackSelectionParameters()).buildUpon();
                                // Old video overrides are cleared before adding the new one, so
                                // only one video override is ever active.
                                a2.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
                                a2.addOverride(selectedOverride);
                                engine.setTrackSelectionParameters(a2.build());
                            }
                        }
                    }
                }
                playerActivity.qualityApplied = true;
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        PlayerActivity playerActivity = this.player;
        RetryTask retryTask = playerActivity.retryRunnable;
        Handler handler = playerActivity.handler;
        // A null message becomes "" so the contains checks below cannot throw.
        String message = playbackError.getMessage() != null ? playbackError.getMessage() : "";
        android.util.Log.e("ExoPlayerError", "ErrorCode: " + playbackError.errorCode + " | Msg: " + message, playbackError);
        boolean z = true;
        int i = playbackError.errorCode;
        // The three decoder error codes mark a decoder failure.
        boolean z2 = i == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED || i == PlaybackException.ERROR_CODE_DECODING_FAILED || i == PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED;
        Throwable cause = playbackError.getCause();
        // A DecoderInitializationException cause, or either marker string in the message, also
        // counts as a decoder failure.
        if ((cause instanceof MediaCodecRenderer.DecoderInitializationException) || message.contains("NO_EXCEEDS_CAPABILITIES") || message.contains("0x80001019")) {
            z2 = true;
        }
        if (z2) {
            // A second decoder failure while the HD cap is active drops the cap and moves to the
            // next server.
            if (playerActivity.hdFallbackActive) {
                playerActivity.showStatus("HD downgrade failed, trying next server...");
                playerActivity.hdFallbackActive = false;
                PlayerActivity.tryNextServer(playerActivity);
            } else if (playerActivity.trackSelector != null && !playerActivity.hdFallbackActive) {
                playerActivity.hdFallbackActive = true;
                playerActivity.showStatus("Hardware codec overloaded, switching to HD...");
                DefaultTrackSelector selector = playerActivity.trackSelector;
                DefaultTrackSelector.Parameters.Builder a = selector.getParameters().buildUpon();
                a.setMaxVideoSize(1280, 720);
                a.setMaxVideoBitrate(3500000);
                a.setExceedVideoConstraintsIfNecessary(false);
                selector.setParameters(a.build());
                ExoPlayer engine = playerActivity.playerEngine;
                if (!(engine == null || playerActivity.streamUrl == null)) {
                    engine.stop();
                    playerActivity.playerEngine.clearMediaItems();
                    playerActivity.playStream(playerActivity.streamUrl);
                }
            }
            // Decoder failures never reach the HTTP handling below.
            return;
        }
        // i is reused to hold the HTTP status, or -1 when the cause is not an invalid-response
        // exception.
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            i = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
        } else {
            i = -1;
        }
        String str = playerActivity.streamUrl;
        // A 403 is detected either from the status or from the message text, since the cause may
        // not carry the code.
        if (i != 403 && !message.contains("Response code: 403")) {
            z = false;
        }
        if (z) {
            // A 403 on a null URL, or on one without any of the three markers, gives up on this
            // server. A URL with a marker is reloaded with headers instead.
            if (str == null || (!str.contains("/sec/") && !str.contains("pv-cdn.net") && !str.contains(".mpd"))) {
                playerActivity.showStatus("Access denied, trying next server...");
                PlayerActivity.tryNextServer(playerActivity);
                return;
            }
            playerActivity.showStatus("Access restricted, retrying with tokens...");
            PlayerActivity.reloadWithHeaders(playerActivity, playerActivity.streamUrl);
        } else if (i == 400 || message.contains("Response code: 400")) {
            playerActivity.showStatus("Retrying with headers...");
            PlayerActivity.reloadWithHeaders(playerActivity, playerActivity.streamUrl);
        } else if (i == 404 || message.contains("Response code: 404")) {
            playerActivity.showStatus("Stream offline, trying next...");
            PlayerActivity.tryNextServer(playerActivity);
        } else if (playerActivity.isNetworkAvailable()) {
            // The pending retry is removed first, so repeated errors leave a single retry 3000 ms
            // later rather than a stack of them.
            handler.removeCallbacks(retryTask);
            handler.postDelayed(retryTask, 3000);
        } else {
            // With no network, no retry is scheduled; the activity's connection-lost handling
            // takes over.
            PlayerActivity.handleConnectionLost(playerActivity);
        }
    }
}
