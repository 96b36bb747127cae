// Stand-in for the GlideRequest class that Glide's annotation processor generates for an app: a RequestBuilder that the
// app's Glide.with(...) requests are made of (see com.bumptech.glide.GeneratedAppGlideModuleImpl in stubs/).
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
