/*
 * Keeps a single process-wide cache that maps the upload key of an original media resource to its
 * resized version, so a resize result can be looked up again later. getInstance creates the
 * instance lazily under the class lock, inside the singleton scope, using the application
 * injector. Reads and writes go through synchronized methods on the instance.
 */
package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaResizeCache {
    private static MediaResizeCache instance;
    /**
     * Two resources that produce the same upload key share one entry.
     */
    private final Map<MediaUploadKey, MediaResource> resizedByKey = Maps.newHashMap();

    private static MediaResizeCache createInstance(InjectorLike injectorLike) {
        return new MediaResizeCache();
    }

    @Inject
    public MediaResizeCache() {
    }

    public synchronized MediaResource getResized(MediaResource mediaResource) {
        // Returns null when nothing has been stored for this resource's key.
        return this.resizedByKey.get(MediaUploadKey.fromMediaResource(mediaResource));
    }

    public static MediaResizeCache getInstance(@Nullable InjectorLike injectorLike) {
        MediaResizeCache mediaResizeCache;
        synchronized (MediaResizeCache.class) {
            // With a null injector and no instance yet, nothing is created and null is returned.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScopes = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        // Built from the application injector rather than the injector passed in.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            mediaResizeCache = instance;
        }
        return mediaResizeCache;
    }

    public synchronized void putResized(MediaResource original, MediaResource resized) {
        // A later call with an original of the same key replaces the earlier resized resource.
        this.resizedByKey.put(MediaUploadKey.fromMediaResource(original), resized);
    }
}
