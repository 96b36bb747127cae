// Stand-in for androidx ViewCompat's static view map (the app only reads it, which loads the class).
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public class ViewTagStore {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
