package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrarex.footfy.others.MyApp;

/** Kind 2: "Join" in the Telegram dialog opens the saved telegram_link and closes the dialog. */
public final class DialogActionListener implements View.OnClickListener {
    public final MatchListFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(MatchListFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String link = MyApp.getPrefs(fragment.requireContext()).getString("telegram_link", "https://t.me/your_channel");
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            // No app can open the link: the dialog still closes.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
