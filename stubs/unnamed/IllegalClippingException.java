// Stand-in for media3's ClippingMediaSource.IllegalClippingException.
package unnamed;

import java.io.IOException;

public final class IllegalClippingException extends IOException {
    /** 0: not one window, 1: not seekable to the start, 2: start after the end. */
    public final int reason;

    public IllegalClippingException(int reason) {
        super("Illegal clipping: reason " + reason);
        this.reason = reason;
    }

    public IllegalClippingException(int reason, long startUs, long endUs) {
        super("Illegal clipping: reason " + reason + ", start " + startUs + " us, end " + endUs + " us");
        this.reason = reason;
    }
}
