/*
 * Passes one kind of activity event to a FragmentDispatcher. The kind fixed at construction
 * decides how the event is cast and which dispatcher call runs, and every branch acts only when
 * manager.I() returns true.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public final class ActivityEventConsumer implements Consumer {
    /**
     * Picks the branch in accept. Values 0, 1 and 2 have their own cases, and any other value
     * falls to the picture-in-picture default.
     */
    public final int kind;
    public final FragmentDispatcher owner;

    public ActivityEventConsumer(FragmentDispatcher manager, int kind) {
        this.kind = kind;
        this.owner = manager;
    }

    @Override
    public final void accept(Object event) {
        int kind = this.kind;
        FragmentDispatcher manager = this.owner;
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) event;
                if (manager.I()) {
                    manager.h(false, configuration);
                    break;
                }
                break;
            case 1:
                Integer level = (Integer) event;
                // Only a level of exactly 80 passes, so any other Integer is ignored even when I()
                // is true.
                if (manager.I() && level.intValue() == 80) {
                    manager.l(false);
                    break;
                }
                break;
            case 2:
                MultiWindowModeChangedInfo modeChange = (MultiWindowModeChangedInfo) event;
                if (manager.I()) {
                    boolean enabled = modeChange.a;
                    manager.m(false);
                    break;
                }
                break;
            default:
                PictureInPictureModeChangedInfo pictureChange = (PictureInPictureModeChangedInfo) event;
                if (manager.I()) {
                    boolean active = pictureChange.a;
                    manager.r(false);
                    break;
                }
                break;
        }
    }
}
