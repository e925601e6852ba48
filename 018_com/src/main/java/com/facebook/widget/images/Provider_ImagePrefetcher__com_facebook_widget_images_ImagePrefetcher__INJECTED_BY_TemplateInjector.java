/*
 * Supplies the ImagePrefetcher singleton to injection sites as a Provider or a Lazy. get first
 * probes for an existing instance with a null injector. It builds one through the unscoped
 * injector only when none exists yet, and enters the scope-aware injector's scope around that call
 * when the provider was created as scoped.
 */
package com.facebook.widget.images;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ImagePrefetcher__com_facebook_widget_images_ImagePrefetcher__INJECTED_BY_TemplateInjector
implements Lazy<ImagePrefetcher>,
Provider<ImagePrefetcher>
{
    private final InjectorLike injectorLike;
    /**
     * Null when created with isScoped false, as getProvider does; get then skips scope handling.
     */
    @Nullable private final ScopeAwareInjector scopeAwareInjector;

    Provider_ImagePrefetcher__com_facebook_widget_images_ImagePrefetcher__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScoped) {
        this.injectorLike = injectorLike;
        if (isScoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public ImagePrefetcher get() {
        // Fast path: a null injector returns the existing singleton without building anything.
        ImagePrefetcher prefetcher = ImagePrefetcher.getInstance((InjectorLike) null);
        if (prefetcher != null) {
            return prefetcher;
        }
        ScopeUnawareInjector unscopedInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The scope state saved here is restored in finally, even if building the instance
            // throws.
            Object oldScopeState = this.scopeAwareInjector.enterScope();
            try {
                return ImagePrefetcher.getInstance(unscopedInjector);
            } finally {
                this.scopeAwareInjector.exitScope(oldScopeState);
            }
        }
        return ImagePrefetcher.getInstance(unscopedInjector);
    }
}
