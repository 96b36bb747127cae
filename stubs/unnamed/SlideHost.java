// Stand-in for the UI library view controller whose slide animation SlideAnimationListener ends.
package unnamed;

import android.view.View;

public abstract class SlideHost {
    public View targetView;

    public abstract void applySlide(float offset, boolean hide, int endOffset);
}
