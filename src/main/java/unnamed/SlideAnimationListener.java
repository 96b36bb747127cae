/*
 * When a slide animation ends, this clears the target view's horizontal translation. It then has
 * the host apply a zero slide using the hide flag and end offset fixed at construction, so the
 * host sets the view's final state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideAnimationListener extends AnimatorListenerAdapter {
    public final SlideHost owner;
    public final boolean hideOnEnd;
    public final int endOffset;

    public SlideAnimationListener(SlideHost owner, boolean hideOnEnd, int endOffset) {
        this.owner = owner;
        this.hideOnEnd = hideOnEnd;
        this.endOffset = endOffset;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SlideHost slideHost = this.owner;
        slideHost.targetView.setTranslationX(0.0f);
        slideHost.applySlide(0.0f, this.hideOnEnd, this.endOffset);
    }
}
