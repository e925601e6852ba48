/*
 * Supplies ConsumptionPhotoCache as both a Provider and a Lazy, and get simply calls provide.
 * provide first calls ConsumptionPhotoCache.getInstance with a null injector and returns any
 * non-null result. Otherwise it calls getInstance again with the scope-unaware injector. When this
 * provider was built with scoping on, that second call runs inside an entered scope.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ConsumptionPhotoCache__com_facebook_photos_consumptiongallery_ConsumptionPhotoCache__INJECTED_BY_TemplateInjector implements Lazy<ConsumptionPhotoCache>, Provider<ConsumptionPhotoCache> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_ConsumptionPhotoCache__com_facebook_photos_consumptiongallery_ConsumptionPhotoCache__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScope) {
        this.injector = injectorLike;
        // With useScope false, no scope-aware injector is kept and provide never enters a scope.
        if (useScope) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public ConsumptionPhotoCache get() {
        return provide();
    }

    public ConsumptionPhotoCache provide() {
        ConsumptionPhotoCache cache = ConsumptionPhotoCache.getInstance((InjectorLike) null);
        if (cache == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object previousScope = this.scopeAwareInjector.enterScope();
                try {
                    cache = ConsumptionPhotoCache.getInstance(scopeUnawareInjector);
                    return cache;
                } finally {
                    // Running exitScope in finally restores the previous scope even if getInstance
                    // throws, so a failure cannot leave the injector inside this scope.
                    this.scopeAwareInjector.exitScope(previousScope);
                }
            }
            cache = ConsumptionPhotoCache.getInstance(scopeUnawareInjector);
        }
        return cache;
    }
}
