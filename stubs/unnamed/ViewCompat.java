// Stand-in for androidx ViewCompat: c is setOnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public class ViewCompat extends ViewInsetsHelper {

    public static void c(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
