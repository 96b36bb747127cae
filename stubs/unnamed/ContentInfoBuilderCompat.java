// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike androidx.core's BuilderCompat, this has no flags setter.
 */
public interface ContentInfoBuilderCompat {
    void f(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
