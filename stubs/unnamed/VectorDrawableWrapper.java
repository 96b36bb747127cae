// Stand-in for androidx.vectordrawable's VectorDrawableCommon: a drawable over a platform delegate.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class VectorDrawableWrapper extends Drawable {
    public Drawable delegate;
}
