// Stand-in for appcompat's AppCompatEditText (renamed d8 in the app).
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class d8 extends EditText {
    public d8(Context context) {
        super(context);
    }
}
