/*
 * Builds a one-link player launch from the dialog's fields. The trimmed URL is both the stream and
 * the only entry of the link list, and TITLE is used as its name and title. The trimmed header and
 * key fields travel on the intent as extras. The dialog is dismissed only after the URL check
 * passes, so a failed check leaves the typed values in place.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Play of the Direct Stream dialog (kind 1): plays the typed URL with the typed Referer, Origin,
 * User-Agent and ClearKey "kid:key". An empty URL keeps the dialog open.
 */
public final class StreamConfigSubmitListener implements View.OnClickListener {
    public static final String TITLE = "Direct Stream";

    public final SettingsFragment host;
    public final EditText urlInput;
    public final EditText refererInput;
    public final EditText originInput;
    public final EditText userAgentInput;
    public final EditText keyInput;
    public final Dialog dialog;
    public final int kind;

    public StreamConfigSubmitListener(SettingsFragment host, EditText urlInput, EditText refererInput, EditText originInput,
                                      EditText userAgentInput, EditText keyInput, Dialog dialog, int kind) {
        this.host = host;
        this.urlInput = urlInput;
        this.refererInput = refererInput;
        this.originInput = originInput;
        this.userAgentInput = userAgentInput;
        this.keyInput = keyInput;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The URL is trimmed before the check, so one made only of spaces counts as empty.
        String url = urlInput.getText().toString().trim();
        if (url.isEmpty()) {
            Toast.makeText(host.requireContext(), "Please enter a stream URL", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        ArrayList<String> links = new ArrayList<>();
        links.add(url);
        ArrayList<String> names = new ArrayList<>();
        names.add(TITLE);
        // ChannelManager.playerIntent gets TITLE for both of its title arguments.
        Intent intent = ChannelManager.playerIntent(host.requireContext(), TITLE, TITLE, url, links, names);
        // Empty header and key fields are still sent, as empty strings.
        intent.putExtra("REFERER", refererInput.getText().toString().trim());
        intent.putExtra("ORIGIN", originInput.getText().toString().trim());
        intent.putExtra("USER_AGENT", userAgentInput.getText().toString().trim());
        intent.putExtra("DRM_KEY", keyInput.getText().toString().trim());
        host.startActivity(intent);
    }
}
