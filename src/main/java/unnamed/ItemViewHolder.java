/*
 * Holds direct references to a list item's title, date, duration, rating, views, subtitle, image
 * and layout views so a binder can reach them without lookups. The constructor only passes the
 * item view up, so every field stays null until code elsewhere assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder extends AdapterViewHolder {
    public LinearLayout bodyLayout;
    public ImageView badgeImage;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public TextView titleView;
    public TextView dateView;
    public TextView durationView;
    public TextView ratingView;
    public TextView viewsView;
    public ImageView logoImage;
    public ImageView thumbnailImage;
    public TextView subtitleView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
