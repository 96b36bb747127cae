// Stand-in for the module that Glide's annotation processor generates for an app (Glide loads it by this name): its
// request managers build unnamed.GlideRequest, the request type the app's adapter casts Glide's requests to.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import unnamed.GlideRequest;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }

    /** The generated RequestManager: every request it starts is a GlideRequest. */
    static final class GlideRequests extends RequestManager {
        GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
            super(glide, lifecycle, treeNode, context);
        }

        @Override
        public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
            return new GlideRequest<>(glide, this, resourceClass, context);
        }
    }
}
