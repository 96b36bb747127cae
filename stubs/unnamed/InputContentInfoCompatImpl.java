// Stand-in for androidx.core's InputContentInfoCompat implementation.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompatImpl {
    void k();

    Object h();

    ClipDescription e();

    Uri j();

    Uri m();
}
