/*
 * Handles taps on the player screen's controls, with the action code fixed at construction
 * deciding what a tap does to the shared PlayerActivity. Codes 0 and 6 close the activity, 1
 * toggles playback, 2 cycles the video resize mode, 3 enters picture-in-picture, 4 opens a
 * track-selection dialog, and 5 and any other code flip the screen orientation. Each branch reads
 * or writes the activity's player, playerView and resizeMode fields directly.
 */
package unnamed;

import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.obrarex.footfy.PlayerActivity;
import com.obrarex.footfy.R;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerControlClickListener(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ExoPlayer player = activity.player;
                // A tap before the player exists does nothing; otherwise play-when-ready is
                // flipped, pausing or resuming playback.
                if (player != null) {
                    if (player.getPlayWhenReady()) {
                        activity.player.setPlayWhenReady(false);
                    } else {
                        activity.player.setPlayWhenReady(true);
                    }
                }
                return;
            }
            case 2:
                if (activity.playerView != null) {
                    // Cycle fit -> fill -> zoom -> fit
                    switch (activity.resizeMode) {
                        case AspectRatioFrameLayout.RESIZE_MODE_FIT:
                            activity.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                            activity.showMessage("Fill");
                            break;
                        case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                            activity.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                            activity.showMessage("Zoom");
                            break;
                        // Zoom and any other mode outside this cycle fall back to fit.
                        default:
                            activity.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                            activity.showMessage("Fit");
                            break;
                    }
                    // The new mode is stored on the activity before being applied to the view, and
                    // onResizeModeChanged runs afterwards so it sees the updated value.
                    activity.playerView.setResizeMode(activity.resizeMode);
                    activity.onResizeModeChanged();
                    return;
                }
                return;
            case 3:
                // PictureInPictureParams only exists from API 26, so older devices get a message
                // instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Toast.makeText(activity, "PiP requires Android 8.0+", Toast.LENGTH_SHORT).show();
                } else try {
                    PipHelper.ensureSupported();
                    PictureInPictureParams.Builder builder = PipHelper.newBuilder().setAspectRatio(new Rational(16, 9));
                    // The extra configuration is applied only on API 31 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PipParamsHelper.configureForApi31(PipParamsHelper.wrap(builder));
                    }
                    PipHelper.enterPip(activity, builder.build());
                } catch (Exception e) {
                    Toast.makeText(activity, "PiP not supported", Toast.LENGTH_SHORT).show();
                }
                return;
            case 4: {
                ExoPlayer player = activity.player;
                // The dialog opens only while the stream is ready or buffering; idle or ended
                // players get the wait message instead.
                if (player != null && (player.getPlaybackState() == Player.STATE_READY || activity.player.getPlaybackState() == Player.STATE_BUFFERING)) {
                    if (activity.player != null) {
                        final Dialog dialog = new Dialog(activity, R.style.CustomBottomSheetDialog);
                        dialog.setContentView(R.layout.dialog_track_selection);

                        final Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The dialog is 85 percent of the screen width, for example 918 px on
                            // a 1080 px display, with its height fitting the content.
                            int newWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
                            window.setLayout(newWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);

                            WindowManager.LayoutParams lp = window.getAttributes();
                            // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is
                            // added below.
                            lp.dimAmount = 0.6f;
                            window.setAttributes(lp);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }

                        // The layout is expected to contain these three views; the tab layout and
                        // close button are used without null checks.
                        TabLayout tabs = dialog.findViewById(R.id.track_tabs);
                        final LinearLayout trackContainer = dialog.findViewById(R.id.track_container);
                        Button btnClose = dialog.findViewById(R.id.btn_close);

                        // Tab order matters: index 0 is Video, which is the tab selected and
                        // populated below.
                        TabLayout.Tab tabVideo = tabs.newTab();
                        tabVideo.setText("Video");
                        tabs.addTab(tabVideo);
                        TabLayout.Tab tabAudio = tabs.newTab();
                        tabAudio.setText("Audio");
                        tabs.addTab(tabAudio);
                        TabLayout.Tab tabSubtitle = tabs.newTab();
                        tabSubtitle.setText("Subtitle");
                        tabs.addTab(tabSubtitle);

                        // Duplicates are skipped by equals.
                        tabs.addOnTabSelectedListener(new TrackTabListener(activity, trackContainer, dialog));

                        TabLayout.Tab first = tabs.getTabCount() <= 0 ? null : tabs.getTabAt(0);
                        // A tab not attached to a TabLayout has a null parent and reaches the
                        // error helper instead of showing the dialog.
                        TabLayout parent = first.parent;
                        if (parent != null) {
                            // populateTracks is called directly for video tracks so the container
                            // is filled for the initially selected tab before the dialog is shown.
                            parent.selectTab(first);
                            activity.populateTracks(trackContainer, C.TRACK_TYPE_VIDEO, dialog, activity.player.getCurrentTracks());
                            btnClose.setOnClickListener(new DialogDismissListener(dialog, 1));
                            dialog.show();
                        } else {
                            ThrowHelpers.throwIllegalArgument("Tab not attached to a TabLayout");
                        }
                    }
                } else {
                    activity.showMessage("Please wait for the stream to load.");
                }
                return;
            }
            case 5:
                // Portrait switches to landscape; landscape or any other orientation switches to
                // portrait.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                return;
            case 6:
                activity.finish();
                return;
            // Unlisted codes behave like code 5.
            default:
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                return;
        }
    }
}
