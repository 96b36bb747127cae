// Stand-in for appcompat's AlertController.AlertParams under its short name (u4 in the app): f is the message, k cancelable.
package unnamed;

public class u4 extends DialogParams {
    public CharSequence f;
    public boolean k = true;
}
