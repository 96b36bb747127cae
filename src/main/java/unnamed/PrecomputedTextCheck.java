/*
 * TextCheck that reports a sequence as precomputed only when it is an
 * android.text.PrecomputedText; null and every other type give false.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextCheck extends TextCheck {
  public PrecomputedTextCheck(int dimen1) {
    super(dimen1);
  }

  @Override
  public final boolean isPrecomputedText(CharSequence charSequence) {
    if (!(charSequence instanceof PrecomputedText)) {
      return false;
    }
    return true;
  }
}
