// Stand-in for androidx.transition ViewUtils' view Properties as R8 merged them: kind 6 transition alpha, 7 clip bounds.
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewProperty extends Property<View, Object> {
    public final int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        return kind == 6 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 6) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
