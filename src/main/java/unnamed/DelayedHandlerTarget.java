/*
 * Glide target that takes a decoded bitmap and, when it is ready, keeps it and posts a message to
 * a handler carrying this target, so the bitmap can be picked up from the handler's thread. Most
 * lifecycle and load callbacks do nothing, and size is reported as the original image size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public final class DelayedHandlerTarget implements ImageTarget {
    public final int overrideHeight;
    public final int overrideWidth;
    public final Handler handler;
    public final int messageWhat;
    public final long delayMillis;
    public Request request;
    public Bitmap resource;

    public DelayedHandlerTarget(Handler handler, int messageWhat, long delayMillis) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so Util.isValidDimensions accepts it
        // and the throw branch is not taken.
        this.overrideWidth = Integer.MIN_VALUE;
        this.overrideHeight = Integer.MIN_VALUE;
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            ThrowHelpers.throwIllegalArgument("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
            throw null;
        } else {
            this.handler = handler;
            this.messageWhat = messageWhat;
            this.delayMillis = delayMillis;
        }
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Dropping the bitmap on clear means a handler that reads resource afterwards sees null.
        this.resource = null;
    }

    @Override
    public final void onResourceReady(Object resourceObject) {
        this.resource = (Bitmap) resourceObject;
        // The message uses what 1 and this target as obj; delayMillis is passed as the absolute
        // uptime at which the message is delivered, not as a delay from now.
        this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.delayMillis);
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback sizeCallback) {
    }

    @Override
    public final void getSize(SizeReadyCallback sizeCallback) {
        // Answers at once with the original-size marker for both sides, so Glide loads the image
        // at its source dimensions.
        sizeCallback.onSizeReady(this.overrideWidth, this.overrideHeight);
    }

}
