package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrarex.footfy.R;

/**
 * The update dialog (layout dialog_update): title, message, version label, an Update button and,
 * for an optional update only, a Later button. It cannot be cancelled, so a required update offers
 * no way past it. Update is disabled while its download runs, and the progress shows.
 */
public final class UpdateDialog implements View.OnClickListener {
    public Context context;
    public String title;
    public String message;
    public String version;
    public boolean optional;
    public UpdateListener listener;

    public Dialog dialog;
    public Button updateButton;
    public View progressGroup;
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView speedText;
    public TextView sizeText;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.update_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.update_message)).setText(message);
        ((TextView) dialog.findViewById(R.id.update_version)).setText(version);
        progressGroup = dialog.findViewById(R.id.update_progress_group);
        progressBar = dialog.findViewById(R.id.update_progress);
        percentText = dialog.findViewById(R.id.update_percent);
        speedText = dialog.findViewById(R.id.update_speed);
        sizeText = dialog.findViewById(R.id.update_size);

        updateButton = dialog.findViewById(R.id.btn_update);
        Button later = dialog.findViewById(R.id.btn_later);
        updateButton.setOnClickListener(this);
        later.setOnClickListener(this);
        later.setVisibility(optional ? View.VISIBLE : View.GONE);

        dialog.show();
    }

    /** Disables Update and shows the progress views. */
    public void showProgress() {
        updateButton.setEnabled(false);
        progressGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_update) {
            listener.onUpdate(this);
        } else {
            dialog.dismiss();
            listener.onLater();
        }
    }
}
