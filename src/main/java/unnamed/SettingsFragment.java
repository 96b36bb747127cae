/*
 * Settings screen that shows the app version, lets the user pick a video quality and a player
 * renderer, and wires the other rows to click handlers. onViewCreated must run before anything
 * else here: it loads the "UserSettings" preferences and looks up every button that setQuality and
 * setRenderer later restyle. Each click is handled by a DialogClickListener built from this
 * fragment and an integer code. Saved choices are restored with showToast false, so restoring
 * neither rewrites the preference nor shows a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

public class SettingsFragment extends BaseFragment {
    public TextView qualityAutoButton, qualityLowButton, qualityMediumButton, qualityHighButton;
    public TextView qualitySelectedLabel;
    public TextView rendererDefaultButton, rendererHwButton, rendererSwButton;
    public TextView rendererSelectedLabel;
    public SharedPreferences settings;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        // The keys read below, "video_quality" and "player_renderer", must match the keys that
        // setQuality and setRenderer write into this same file.
        settings = requireContext().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);

        TextView tv_app_version = view.findViewById(R.id.tv_app_version);
        // If the package info lookup fails, the text becomes "Version N/A" and view creation
        // carries on.
        try {
            String v = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0)
                    .versionName;
            tv_app_version.setText("Version " + v);
        } catch (PackageManager.NameNotFoundException e) {
            tv_app_version.setText("Version N/A");
        }

        // --- Video quality buttons ---
        qualityAutoButton   = view.findViewById(R.id.btn_quality_auto);
        qualityLowButton    = view.findViewById(R.id.btn_quality_low);
        qualityMediumButton = view.findViewById(R.id.btn_quality_medium);
        qualityHighButton   = view.findViewById(R.id.btn_quality_high);
        qualitySelectedLabel = view.findViewById(R.id.tv_quality_selected);

        // Restore saved quality selection
        String savedQuality = settings.getString("video_quality", "auto");
        // This must run after the four quality views are found, because setQuality restyles all of
        // them; a stored value it does not recognise shows AUTO.
        setQuality(savedQuality, false);

        // Each click action is chosen only by the integer code given to DialogClickListener.
        // Changing a code changes what the view does.
        qualityAutoButton.setOnClickListener(new DialogClickListener(this, 16));
        qualityLowButton.setOnClickListener(new DialogClickListener(this, 17));
        qualityMediumButton.setOnClickListener(new DialogClickListener(this, 1));
        qualityHighButton.setOnClickListener(new DialogClickListener(this, 2));

        // --- Other clicks ---
        view.findViewById(R.id.card_check_update).setOnClickListener(new DialogClickListener(this, 11));
        view.findViewById(R.id.btn_donet).setOnClickListener(new DialogClickListener(this, 8));
        view.findViewById(R.id.btn_telegram).setOnClickListener(new DialogClickListener(this, 4));
        view.findViewById(R.id.btn_facebook).setOnClickListener(new DialogClickListener(this, 5));
        view.findViewById(R.id.btn_whatsapp).setOnClickListener(new DialogClickListener(this, 6));
        view.findViewById(R.id.copyright).setOnClickListener(new DialogClickListener(this, 10));
        view.findViewById(R.id.share).setOnClickListener(new DialogClickListener(this, 3));
        view.findViewById(R.id.website).setOnClickListener(new DialogClickListener(this, 7));
        view.findViewById(R.id.exit).setOnClickListener(new DialogClickListener(this, 12));

        // --- Renderer buttons ---
        rendererDefaultButton = view.findViewById(R.id.btn_renderer_default);
        rendererHwButton      = view.findViewById(R.id.btn_renderer_hw);
        rendererSwButton      = view.findViewById(R.id.btn_renderer_sw);
        rendererSelectedLabel = view.findViewById(R.id.tv_renderer_selected);

        String savedRenderer = settings.getString("player_renderer", "default");
        // As with quality, this must follow the renderer lookups; any stored value other than "hw"
        // or "sw" shows DEFAULT.
        setRenderer(savedRenderer, false);

        rendererDefaultButton.setOnClickListener(new DialogClickListener(this, 13));
        rendererHwButton.setOnClickListener(new DialogClickListener(this, 14));
        rendererSwButton.setOnClickListener(new DialogClickListener(this, 15));

        LinearLayout playlistButton = view.findViewById(R.id.playlist);
        LinearLayout directStreamButton = view.findViewById(R.id.nav_direct_stream);
        // These two rows are LinearLayouts rather than TextViews, but only setOnClickListener is
        // used, so the same listener type works.
        playlistButton.setOnClickListener(new DialogClickListener(this, 0));
        directStreamButton.setOnClickListener(new DialogClickListener(this, 9));
    }

    /**
     * The selected style is first cleared from all four quality buttons and then set on exactly
     * one, so an earlier choice never stays highlighted. The button fields and settings must
     * already be set by onViewCreated; otherwise this throws a NullPointerException.
     */
    public final void setQuality(String quality, boolean showToast) {
        // Reset all
        setQualityButtonSelected(qualityAutoButton, false);
        setQualityButtonSelected(qualityLowButton, false);
        setQualityButtonSelected(qualityMediumButton, false);
        setQualityButtonSelected(qualityHighButton, false);

        // Matching is exact and case-sensitive, so "Low" falls to the default branch and selects
        // AUTO.
        switch (quality) {
            case "low":
                setQualityButtonSelected(qualityLowButton, true);
                qualitySelectedLabel.setText("LOW");
                break;
            case "medium":
                setQualityButtonSelected(qualityMediumButton, true);
                qualitySelectedLabel.setText("MEDIUM");
                break;
            case "high":
                setQualityButtonSelected(qualityHighButton, true);
                qualitySelectedLabel.setText("HIGH");
                break;
            default: // "auto"
                setQualityButtonSelected(qualityAutoButton, true);
                qualitySelectedLabel.setText("AUTO");
                break;
        }

        // The stored value and the toast use the raw argument, not the label: setQuality("x",
        // true) saves "x" and shows "Quality: X" while AUTO is highlighted. apply() writes the
        // preference asynchronously.
        if (showToast) {
            settings.edit().putString("video_quality", quality).apply();
            Toast.makeText(requireContext(), "Quality: " + quality.toUpperCase(), Toast.LENGTH_SHORT).show();
        }
    }

    // Strips the dots from a version string ("1.2.3" -> 123); falls back to 1 when unparsable.
    public static long parseVersionNumber(String version) {
        // A null version also ends here, because the NullPointerException is caught. "1.2.3-beta"
        // still holds non-digits after the dots are removed, so it also returns 1.
        try {
            return Long.parseLong(version.replace(".", ""));
        } catch (Exception e) {
            return 1L;
        }
    }

    /**
     * A selected button gets bg_icon_selected and white text; an unselected one gets
     * bg_icon_unselected and grey text. It is static, so it needs only the button and not the
     * fragment.
     */
    public static void setQualityButtonSelected(TextView btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.bg_icon_selected);
            btn.setTextColor(Color.WHITE);
        } else {
            btn.setBackgroundResource(R.drawable.bg_icon_unselected);
            btn.setTextColor(Color.parseColor("#8B949E"));
        }
    }

    /**
     * Uses the same clear-then-select pattern as setQuality for the three renderer buttons. It
     * writes "player_renderer" and shows a toast only when showToast is true, and it stores the
     * raw argument even when DEFAULT is shown.
     */
    public final void setRenderer(String renderer, boolean showToast) {
        setRendererButtonSelected(rendererDefaultButton, false);
        setRendererButtonSelected(rendererHwButton, false);
        setRendererButtonSelected(rendererSwButton, false);

        switch (renderer) {
            case "hw":
                setRendererButtonSelected(rendererHwButton, true);
                rendererSelectedLabel.setText("HW");
                break;
            case "sw":
                setRendererButtonSelected(rendererSwButton, true);
                rendererSelectedLabel.setText("SW");
                break;
            default:
                setRendererButtonSelected(rendererDefaultButton, true);
                rendererSelectedLabel.setText("DEFAULT");
                break;
        }

        if (showToast) {
            settings.edit().putString("player_renderer", renderer).apply();
            Toast.makeText(requireContext(), "Renderer: " + renderer.toUpperCase(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the same selected and unselected styling as setQualityButtonSelected.
     */
    public static void setRendererButtonSelected(TextView btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.bg_icon_selected);
            btn.setTextColor(Color.WHITE);
        } else {
            btn.setBackgroundResource(R.drawable.bg_icon_unselected);
            btn.setTextColor(Color.parseColor("#8B949E"));
        }
    }

    public final void copyToClipboard(String address) {
        // getContext returns null once the fragment is detached; in that case nothing is copied
        // and no toast is shown.
        if (getContext() != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // If the clipboard service is unavailable, the copy is skipped without any message.
            if (clipboard != null) {
                // "Donation Address" is only the clip's label; the text that is copied is the
                // address argument.
                ClipData clip = ClipData.newPlainText("Donation Address", address);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent, wrapped in a chooser titled "Open with".
     */
    public final void openLink(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        String title = "Open with";
        Intent chooser = Intent.createChooser(intent, title);

        try {
            // The check is made on the bare intent, not the chooser. If no activity resolves it,
            // the bare intent is started directly anyway, and any exception thrown by either start
            // call is caught and shown as the "Error opening link" toast.
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivity(chooser);
            } else {
                // Fall back to a plain view intent
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Error opening link", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar is updated only when the host is a MainActivity; the three false flags and
        // the "Settings" title are applied again on every resume.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbar(false, false, false, "Settings");
        }
    }
}
