/*
 * Holds one process-wide bus that carries MediaUploadEvent objects to MediaUploadEventSubscriber
 * objects, and creates it lazily in getInstance. The first call with a non-null injector builds
 * the bus inside the singleton scope. Later calls, and calls with a null injector, return whatever
 * instance already exists, which is null until that first build.
 */
package com.facebook.photos.upload.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaUploadEventBus extends FbEventBus<MediaUploadEventSubscriber, MediaUploadEvent> {
    private static MediaUploadEventBus instance;

    private static MediaUploadEventBus createInstance(InjectorLike injectorLike) {
        return new MediaUploadEventBus();
    }

    @Inject
    public MediaUploadEventBus() {
    }

    /**
     * Called with a null injector before any build, this returns null. The class lock ensures only
     * one caller ever creates the instance.
     */
    public static MediaUploadEventBus getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (MediaUploadEventBus.class) {
            if (instance == null && injectorLike != null) {
                // Build the singleton inside the singleton scope, restoring the scope state afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                // The scope byte saved here goes back to exitScope in the outer finally, so the
                // thread's scope is restored even when the build throws.
                byte b = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(b);
                }
            }
        }
        return instance;
    }
}
