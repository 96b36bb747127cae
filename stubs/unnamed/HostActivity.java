// Stand-in for androidx.activity's ComponentActivity as its draw executor reads it.
package unnamed;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

public class HostActivity extends Activity {
    public final Lazy reporterProvider = LazyKt.lazy(DrawnReporter::new);
}
