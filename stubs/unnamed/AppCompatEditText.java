// Stand-in for appcompat's AppCompatEditText.
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}
