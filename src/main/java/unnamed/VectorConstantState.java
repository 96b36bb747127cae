/*
 * Wraps another drawable ConstantState so the drawables it creates come back inside a
 * VectorDrawableImpl: theme and configuration queries forward unchanged, and each newDrawable
 * variant asks the wrapped state for a drawable with the same arguments and sets it as the
 * wrapper's delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public VectorConstantState(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableWrapper wrapper = new VectorDrawableImpl();
        // The cast throws ClassCastException if the wrapped state produces anything other than a
        // VectorDrawable.
        wrapper.delegate = (VectorDrawable) wrapped.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableWrapper wrapper = new VectorDrawableImpl();
        wrapper.delegate = (VectorDrawable) wrapped.newDrawable(resources);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableWrapper wrapper = new VectorDrawableImpl();
        wrapper.delegate = (VectorDrawable) wrapped.newDrawable(resources, theme);
        return wrapper;
    }
}
