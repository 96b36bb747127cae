// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (renamed rx in the app).
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface rx {
    void f(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
