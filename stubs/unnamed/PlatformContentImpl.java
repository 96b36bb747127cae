// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl: wraps a platform ContentInfo.
package unnamed;

import android.view.ContentInfo;

public final class PlatformContentImpl {
    private final ContentInfo info;

    public PlatformContentImpl(ContentInfo info) {
        this.info = info;
    }

    public ContentInfo toContentInfo() {
        return info;
    }
}
