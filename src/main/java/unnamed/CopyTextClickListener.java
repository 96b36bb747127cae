package unnamed;

import android.view.View;
import android.widget.TextView;

/** A copy button of the donate dialog: puts its text view's text on the clipboard (kind 0 Binance id, 1 USDT address). */
public final class CopyTextClickListener implements View.OnClickListener {
    public final SettingsFragment host;
    public final TextView source;
    public final int kind;

    public CopyTextClickListener(SettingsFragment host, TextView source, int kind) {
        this.host = host;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        host.copyToClipboard(source.getText().toString());
    }
}
