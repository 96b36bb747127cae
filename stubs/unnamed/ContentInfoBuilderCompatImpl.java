// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl: hands on to the served ContentInfoCompat.Builder.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public final class ContentInfoBuilderCompatImpl implements ContentInfoBuilderCompat {
    public ClipData t;
    public int u;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void f(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        // No flags are ever set here, so the built content always has flags 0.
        return new ContentInfoCompat.Builder(t, u).setLinkUri(linkUri).setExtras(extras).build();
    }
}
