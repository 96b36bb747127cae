// Stand-in for androidx ViewCompat under its short name (ou2 in the app): c is setOnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public class ou2 extends ViewInsetsHelper {

    public static void c(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
