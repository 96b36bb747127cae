// Stand-in for androidx.core's InputContentInfoCompat implementation (renamed g01 in the app).
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface g01 {
    void k();

    Object h();

    ClipDescription e();

    Uri j();

    Uri m();
}
