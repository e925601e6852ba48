/*
 * Hands UploadManager to the injector as both a Lazy and a Provider. get tries getInstance with a
 * null injector first, which returns an instance already built, and creates one through the
 * scope-unaware injector only when that yields null. Creation is wrapped in the scope-aware
 * injector's scope if the constructor captured one.
 */
package com.facebook.photos.upload.manager;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_UploadManager__com_facebook_photos_upload_manager_UploadManager__INJECTED_BY_TemplateInjector implements Lazy<UploadManager>, Provider<UploadManager> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    /**
     * With scopeAware false, scopeAwareInjector stays null and get creates the instance with no
     * scope entered.
     */
    Provider_UploadManager__com_facebook_photos_upload_manager_UploadManager__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injector = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public UploadManager get() {
        UploadManager manager = UploadManager.getInstance(null);
        if (manager == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // Passing this state to exitScope in finally restores the scope whether
                // getInstance returns or throws.
                Object scopeState = this.scopeAwareInjector.enterScope();
                try {
                    manager = UploadManager.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeState);
                }
            } else {
                manager = UploadManager.getInstance(scopeUnawareInjector);
            }
        }
        return manager;
    }
}
