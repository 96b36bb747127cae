/*
 * Wraps the View content-receiving calls: a payload is unwrapped to a platform ContentInfo, passed
 * to the view, and whatever the view does not consume is wrapped again.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiveCompat {

    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfo original = payload.impl.toContentInfo();
        Objects.requireNonNull(original);
        ContentInfo result = view.performReceiveContent(original);
        if (result == null) {
            return null;
        }
        // A null result means the view consumed everything; when the view returns the same object,
        // the caller's wrapper is reused instead of allocating a new one.
        return result == original ? payload : new ContentPayload(new PlatformContentImpl(result));
    }

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
