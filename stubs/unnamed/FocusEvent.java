// Stand-in for media3's audio focus change runnable (renamed FocusEvent in the app): kind 0 hands the change to the dispatcher's listener.
package unnamed;

public final class FocusEvent implements Runnable {
    public final int focusChange;
    public final int kind;
    public final AudioFocusDispatcher owner;

    public FocusEvent(int focusChange, int kind, AudioFocusDispatcher owner) {
        this.focusChange = focusChange;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onAudioFocusChange(focusChange);
    }
}
