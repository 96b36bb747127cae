// Stand-in for appcompat's AlertController.AlertParams: f is the message, k cancelable.
package unnamed;

public class AlertParams extends DialogParams {
    public CharSequence f;
    public boolean k = true;
}
