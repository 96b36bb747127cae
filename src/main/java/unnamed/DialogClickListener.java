/*
 * Handles the settings screen's buttons. Each listener holds a host fragment and an action code,
 * and onClick switches on that code. Depending on the code, it navigates, sets quality or renderer
 * through the host, shares the installed APK, opens stored links, shows dialogs, checks versions
 * or confirms exit. Dialog buttons get their own listeners, and those listeners keep the host.
 * Every action uses the host at click time, and requireActivity and requireContext throw when the
 * fragment is detached, so clicks must arrive while it is attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.SplashActivity;
import com.obrarex.footfy.others.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment host;
    public DialogClickListener(SettingsFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // This stays null unless the APK copy completes, and the check below uses that to detect
        // failure.
        File tmpApk= null;
        switch (action) {
            case 0:
                // The playlist screen opens only when the host sits in a MainActivity; in any
                // other activity the click does nothing.
                if (host.requireActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) host.requireActivity();
                    mainActivity.addFragment(new PlaylistFragment());
                }
                break;
            case 1:
                // Codes 1, 2 and 16 pick a named quality, and any code not listed falls to the
                // default branch; all of them pass true to setQuality.
                host.setQuality("medium", true);
                break;
            case 2:
                host.setQuality("high", true);
                break;
            case 3:
                try {
                    // sourceDir is the path of this app's own installed APK, taken from its
                    // ApplicationInfo.
                    String sourceDir = host.requireActivity().getPackageManager()
                            .getApplicationInfo(host.requireActivity().getPackageName(), 0)
                            .sourceDir;

                    File apkFile = new File(sourceDir);
                    // The APK is copied into the cache directory, and the FileProvider URI below
                    // points at that copy.
                    File cacheCopy = new File(host.requireContext().getCacheDir(), "FOOTFY.apk");

                    // Try-with-resources closes both streams even if the copy fails midway. A
                    // failure skips the assignment to tmpApk, so the share is abandoned.
                    try (InputStream in = new FileInputStream(apkFile);
                         OutputStream out = new FileOutputStream(cacheCopy)) {
                        byte[] buffer = new byte[4096];
                        int len;

                        // read returns -1 at end of stream, which ends the loop. For example, a
                        // 10,000-byte file is copied as 4096, 4096 and 1808 bytes.
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                    }
                    tmpApk = cacheCopy;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tmpApk == null) {
                    Toast.makeText(host.requireContext(), "Failed to get APK", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The authority is the package name plus ".provider", and it must match a
                // FileProvider declared for the app or the call fails.
                Uri apkUri = FileProvider.getUriForFile(
                        host.requireContext(),
                        host.requireContext().getPackageName() + ".provider",
                        tmpApk
                );
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/vnd.android.package-archive");
                intent.putExtra(Intent.EXTRA_STREAM, apkUri);
                // The read grant lets the chosen app open the content URI without needing its own
                // file access.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                host.startActivity(
                        Intent.createChooser(intent, "Share APK")
                );
                break;
            case 4:
                // Codes 4 to 7 each read a link from app prefs under a fixed key, fall back to a
                // built-in value when the key is absent, and open it through the host.
                String telegramLink = MyApp.getPrefs(host.getContext())
                        .getString("telegram_link", "https://t.me/your_channel");

                host.openLink(telegramLink);
                break;
            case 5:
                String facebookLink = MyApp.getPrefs(host.getContext())
                        .getString("facebook_link", "https://facebook.com/your_page");

                host.openLink(facebookLink);
                break;
            case 6:
                String whatsappLink = MyApp.getPrefs(host.getContext())
                        .getString("whatsapp_link", "https://wa.me/your_number");

                host.openLink(whatsappLink);
                break;
            case 7:
                String website = MyApp.getPrefs(host.getContext())
                        .getString("website", "https://app.example/");

                host.openLink(website);
                break;
            case 8:
                Dialog dialog = new Dialog(host.requireContext());
                dialog.setContentView(R.layout.dialog_donate);

                // The window is null-checked before styling; a transparent background lets the
                // layout's own shape show.
                if (dialog.getWindow() != null) {
                    dialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                TextView tvBinanceId = dialog.findViewById(R.id.tvBinanceId);
                TextView tvUsdtAddress = dialog.findViewById(R.id.tvUsdtAddress);
                Button btnCopyBinance = dialog.findViewById(R.id.btnCopyBinance);
                Button btnCopyUsdt = dialog.findViewById(R.id.btnCopyUsdt);
                TextView btnClose = dialog.findViewById(R.id.btnClose);

                // Both copy buttons use CopyTextClickListener with the text view to copy; the
                // index 0 or 1 selects that listener's behaviour.
                btnCopyBinance.setOnClickListener(new CopyTextClickListener(host, tvBinanceId, 0));

                btnCopyUsdt.setOnClickListener(new CopyTextClickListener(host, tvUsdtAddress, 1));

                btnClose.setOnClickListener(v -> dialog.dismiss());

                dialog.show();
                break;
            case 9:
                Dialog dialogUrl = new Dialog(host.requireContext());
                dialogUrl.setContentView(R.layout.custom_play_dialog);

                if (dialogUrl.getWindow() != null) {
                    WindowManager.LayoutParams params = dialogUrl.getWindow().getAttributes();
                    // A dim of 0.5 darkens the screen behind the dialog by half.
                    params.dimAmount = 0.5f;
                    dialogUrl.getWindow().setAttributes(params);
                    dialogUrl.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    DisplayMetrics dm = host.requireContext().getResources().getDisplayMetrics();
                    // The width is 88% of the screen width, truncated; for example, 1080 px gives
                    // (int) 950.4 = 950 px.
                    int w = (int) (dm.widthPixels * 0.88f);
                    dialogUrl.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                dialogUrl.setTitle("Direct Stream Config");

                EditText etSrc = dialogUrl.findViewById(R.id.etUrl);
                EditText etReferer = dialogUrl.findViewById(R.id.etReferer);
                EditText etOrigin = dialogUrl.findViewById(R.id.etOrigin);
                EditText etUserAgent = dialogUrl.findViewById(R.id.etUserAgent);
                EditText etKidKey = dialogUrl.findViewById(R.id.etKidKey);

                Button submit = dialogUrl.findViewById(R.id.btnSubmit);

                // One listener receives all five input fields and the dialog itself, and it is run
                // when submit is tapped.
                submit.setOnClickListener(new StreamConfigSubmitListener(host, etSrc, etReferer, etOrigin, etUserAgent, etKidKey, dialogUrl, 1));

                dialogUrl.show();

                break;
            case 10:
                Dialog CopyrightDialog = new Dialog(host.requireContext());
                CopyrightDialog.setContentView(R.layout.dialog_copyright);

                if (CopyrightDialog.getWindow() != null) {
                    CopyrightDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    DisplayMetrics dm = host.getResources().getDisplayMetrics();
                    int w = (int) (dm.widthPixels * 0.88f);
                    CopyrightDialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                TextView closeBtn = CopyrightDialog.findViewById(R.id.btnCloseCopyright);
                closeBtn.setOnClickListener(v -> CopyrightDialog.dismiss());

                CopyrightDialog.show();
                break;
            case 11:
                Toast.makeText(host.requireContext(), "Checking for updates\u2026", Toast.LENGTH_SHORT).show();


                String currentVersion = "1.0";
                // Each value is read from the "AppPrefs" store. Both version keys default to "1"
                // when unset, and the url defaults to an empty string.
                String minRequired = host.requireContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                        .getString("min_required_version", "1");
                String latestVersion = host.requireContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                        .getString("latest_version", "1");
                String url = host.requireContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                        .getString("url", "");

                long current = SettingsFragment.parseVersionNumber(currentVersion);
                long min = SettingsFragment.parseVersionNumber(minRequired);
                long latest = SettingsFragment.parseVersionNumber(latestVersion);

                AppActivity activity = host.requireActivity();
                // The minimum check runs first, so falling below the minimum always wins over an
                // optional newer release. Either update dialog appears only when the host activity
                // is a SplashActivity; elsewhere only the first toast shows.
                if (current < min) {
                    if (activity instanceof SplashActivity) {
                        ((SplashActivity) activity).showUpdateDialog(url, false);
                    }
                } else if (current < latest) {
                    if (activity instanceof SplashActivity) {
                        ((SplashActivity) activity).showUpdateDialog(url, true);
                    }
                } else {
                    Toast.makeText(activity, "App is up to date", Toast.LENGTH_SHORT).show();
                }
                break;
            case 12:
                AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext()).setTitle("Exit App");
                builder.setMessage("Are you sure you want to exit?");

                // The positive button hands the exit work to PlaylistEditClick with code 4. A null
                // negative listener just lets the dialog dismiss itself.
                builder.setPositiveButton("Exit", new PlaylistEditClick(4, host));
                builder.setNegativeButton("Cancel", null);

                builder.show();
                break;
            case 13:
                // Codes 13 to 15 pass a renderer name to the host, always with true.
                host.setRenderer("default", true);
                break;
            case 14:
                host.setRenderer("", true);
                break;
            case 15:
                host.setRenderer("", true);
                break;
            case 16:
                host.setQuality("auto", true);
                break;
            default:
                host.setQuality("", true);
                break;
        }
    }
}
