/*
 * One long-click listener class serves two adapters, and kind selects either a playlist action
 * dialog or a favorites bottom sheet. Kind 0 and any kind other than 1 run the same playlist code.
 * kind must match the owner and data passed in, because each branch casts them to
 * PlaylistTileAdapter and Playlist or to MatchListAdapter and FavoriteMatch, and a mismatch throws
 * ClassCastException. Every path returns true, so the long press is always consumed.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.obrarex.footfy.R;

import java.io.Serializable;

public final class LongClickHandler implements View.OnLongClickListener {
    public final RecyclerView.Adapter<ItemViewHolder> owner;
    public final Serializable data;
    public final int kind;

    public LongClickHandler(RecyclerView.Adapter<ItemViewHolder> owner, Serializable data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Serializable data = this.data;
        RecyclerView.Adapter<ItemViewHolder> owner = this.owner;
        switch (kind) {
            case 0:
                PlaylistTileAdapter viewHolder = (PlaylistTileAdapter) owner;
                Playlist playlist = (Playlist) data;
                // With no fragment attached, no dialog appears, yet true is still returned so the
                // press is not passed on.
                if (viewHolder.fragment == null) return true;

                // setItems reports the clicked position, so this order decides the index
                // PlaylistEditClick receives: 0 for edit, 1 for delete.
                String[] options = {"Edit Playlist", "Delete Playlist"};
                // Wrapping the adapter's context in the DayNight dialog theme makes the dialog
                // take that theme instead of the context's own.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(viewHolder.context,
                        R.style.Theme_MaterialComponents_DayNight_Dialog);
                AlertDialog.Builder dialog = new AlertDialog.Builder(themedContext);
                dialog.setTitle("Choose Action")
                        .setItems(options, new PlaylistEditClick(viewHolder, playlist))
                        .show();
                return true;

            case 1:
                MatchListAdapter adapter = (MatchListAdapter) owner;
                FavoriteMatch match = (FavoriteMatch) data;

                View dialogView;
                BottomSheetDialog sheet = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
                dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_favorite_options, null);
                sheet.setContentView(dialogView);

                TextView homeText = dialogView.findViewById(R.id.text_team1);
                TextView awayText = dialogView.findViewById(R.id.text_team2);
                SwitchCompat homeSwitch = dialogView.findViewById(R.id.switch_team1);
                SwitchCompat awaySwitch = dialogView.findViewById(R.id.switch_team2);
                SwitchCompat comboSwitch = dialogView.findViewById(R.id.switch_full_match);

                String homeName = match.homeTeam;
                String awayName = match.awayTeam;
                // This key covers the whole fixture, built from both names, and is checked through
                // the same isFavorite as the single team names.
                String combinedName = homeName + "" + awayName;

                homeText.setText(homeName);
                awayText.setText(awayName);
                // Each switch starts from the adapter's current favorite state for its key.
                homeSwitch.setChecked(adapter.isFavorite(homeName));
                awaySwitch.setChecked(adapter.isFavorite(awayName));
                comboSwitch.setChecked(adapter.isFavorite(combinedName));

                // Each row's click goes to a FavoriteOptionClick carrying its key, its matching
                // switch and a distinct index of 0, 1 or 2.
                dialogView.findViewById(R.id.option_team1).setOnClickListener(
                        new FavoriteOptionClick(adapter, homeName, homeSwitch, 0));
                dialogView.findViewById(R.id.option_team2).setOnClickListener(
                        new FavoriteOptionClick(adapter, awayName, awaySwitch, 1));
                dialogView.findViewById(R.id.option_full_match).setOnClickListener(
                        new FavoriteOptionClick(adapter, combinedName, comboSwitch, 2));

                sheet.show();
                return true;

            default:
                PlaylistTileAdapter fragment = (PlaylistTileAdapter) owner;
                Playlist playlistLong = (Playlist) data;
                if (fragment.fragment == null) return true;

                String[] editOptions = {"Edit Playlist", "Delete Playlist"};
                ContextThemeWrapper dialogContext = new ContextThemeWrapper(fragment.context,
                        R.style.Theme_MaterialComponents_DayNight_Dialog);
                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                builder.setTitle("Choose Action")
                        .setItems(editOptions, new PlaylistEditClick(fragment, playlistLong))
                        .show();
                return true;
        }
    }
}
