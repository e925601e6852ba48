/*
 * Hands UploadNotificationManager to the injector as both a Lazy and a Provider. get reuses an
 * existing instance found by calling getInstance with a null injector. Only when that yields null
 * does it create one through the scope-unaware injector, entering the scope-aware injector's scope
 * around the call when the constructor captured one.
 */
package com.facebook.photos.upload.manager;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_UploadNotificationManager__com_facebook_photos_upload_manager_UploadNotificationManager__INJECTED_BY_TemplateInjector implements Lazy<UploadNotificationManager>, Provider<UploadNotificationManager> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    /**
     * The scope-aware injector is fetched once here when scopeAware is true; otherwise it is left
     * null for the lifetime of this provider.
     */
    Provider_UploadNotificationManager__com_facebook_photos_upload_manager_UploadNotificationManager__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injector = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public UploadNotificationManager get() {
        UploadNotificationManager manager = UploadNotificationManager.getInstance(null);
        if (manager == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The state returned by enterScope must reach exitScope, and finally ensures it
                // does even when creation throws.
                Object scopeState = this.scopeAwareInjector.enterScope();
                try {
                    manager = UploadNotificationManager.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeState);
                }
            } else {
                manager = UploadNotificationManager.getInstance(scopeUnawareInjector);
            }
        }
        return manager;
    }
}
