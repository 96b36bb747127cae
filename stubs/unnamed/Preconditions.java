// Stand-in for R8-merged static helpers: ContextCompat.checkSelfPermission (handed on) and Play services' Preconditions checks.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Preconditions {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
