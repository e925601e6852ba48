/*
 * Acts as a Lazy and Provider handle for the photos-upload ExecutorService held by
 * NamedThreadFactory. Each get first asks for the already-built executor, passing null so nothing
 * gets built. Only when none exists does it build one through the scope-unaware injector. If the
 * handle is lazy, that build runs inside the scope captured at construction.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_NamedThreadFactory__java_util_concurrent_ExecutorService__com_facebook_photos_upload_module_SerialExecutorService__INJECTED_BY_TemplateInjector implements Lazy, Provider {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_NamedThreadFactory__java_util_concurrent_ExecutorService__com_facebook_photos_upload_module_SerialExecutorService__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        if (isLazy) {
            // Captured now so that a later get can re-enter the scope that was current when the
            // handle was made.
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public Object get() {
        return getExecutor();
    }

    public ExecutorService getExecutor() {
        // With a null injector, getPhotosUploadExecutor only returns the cached executor, or null
        // if it was never built.
        ExecutorService it = NamedThreadFactory.getPhotosUploadExecutor(null);
        if (it == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // Restore the scope captured at construction while creating the instance
                Object $previous = this.scopeAwareInjector.enterScope();
                try {
                    it = NamedThreadFactory.getPhotosUploadExecutor(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope($previous);
                }
            } else {
                // A non-lazy handle builds in whatever scope the calling thread is already in.
                it = NamedThreadFactory.getPhotosUploadExecutor(scopeUnawareInjector);
            }
        }
        return it;
    }
}
