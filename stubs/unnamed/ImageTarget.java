// Stand-in for Glide's Target with its LifecycleListener (renamed ImageTarget in the app, with the simplified signatures
// DelayedHandlerTarget implements).
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(Object resource);

    void setRequest(Request request);

    Request getRequest();

    void onStart();

    void onStop();

    void onDestroy();

    void removeSizeCallback(SizeReadyCallback callback);

    void getSize(SizeReadyCallback callback);
}
