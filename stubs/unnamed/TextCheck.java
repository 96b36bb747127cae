// Stand-in for the androidx text helper that PrecomputedTextCheck extends.
package unnamed;

public class TextCheck {
    public final int value;

    public TextCheck(int value) {
        this.value = value;
    }

    public boolean isPrecomputedText(CharSequence text) {
        return false;
    }
}
