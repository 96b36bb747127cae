// Stand-in for androidx.core's ContentInfoCompat.
package unnamed;

public final class ContentPayload {
    public final PlatformContentImpl impl;

    public ContentPayload(PlatformContentImpl impl) {
        this.impl = impl;
    }
}
