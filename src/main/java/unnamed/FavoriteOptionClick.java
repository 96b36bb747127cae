package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/** A row of the favourites sheet (kind 0 home team, 1 away team, 2 the match): toggles the favourite and shows the new state. */
public final class FavoriteOptionClick implements View.OnClickListener {
    public final MatchListAdapter adapter;
    public final String key;
    public final SwitchCompat toggle;
    public final int kind;

    public FavoriteOptionClick(MatchListAdapter adapter, String key, SwitchCompat toggle, int kind) {
        this.adapter = adapter;
        this.key = key;
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleFavorite(key);
        toggle.setChecked(adapter.isFavorite(key));
    }
}
