// Stand-in for androidx ViewCompat's static view map under its short name (ViewTags.a in the app).
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public class ViewTags extends ViewTagStore {
    public static final WeakHashMap<View, Object> a = viewMap;
}
