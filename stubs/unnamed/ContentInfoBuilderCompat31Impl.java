// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl: hands on to the platform's ContentInfo.Builder.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoBuilderCompat31Impl implements ContentInfoBuilderCompat {
    private final ContentInfo.Builder builder;

    public ContentInfoBuilderCompat31Impl(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void f(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Returns the platform ContentInfo itself, whereas androidx.core wraps it in a
     * ContentInfoCompat.
     */
    @Override
    public Object build() {
        return builder.build();
    }
}
