/*
 * Hands UploadCrashMonitor to the injector as both a Lazy and a Provider. get first asks for an
 * existing instance by passing a null injector. Only when that returns null does it create one
 * through the scope-unaware injector, wrapped in the scope-aware injector's scope when one was
 * captured at construction.
 */
package com.facebook.photos.upload.manager;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_UploadCrashMonitor__com_facebook_photos_upload_manager_UploadCrashMonitor__INJECTED_BY_TemplateInjector implements Lazy<UploadCrashMonitor>, Provider<UploadCrashMonitor> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    /**
     * scopeAware is decided once here, and it fixes whether every later get call enters a scope
     * around creation.
     */
    Provider_UploadCrashMonitor__com_facebook_photos_upload_manager_UploadCrashMonitor__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injector = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public UploadCrashMonitor get() {
        UploadCrashMonitor monitor = UploadCrashMonitor.getInstance(null);
        if (monitor == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The state returned by enterScope goes back to exitScope in the finally block, so
                // the scope is left even if getInstance throws.
                Object scopeState = this.scopeAwareInjector.enterScope();
                try {
                    monitor = UploadCrashMonitor.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeState);
                }
            } else {
                monitor = UploadCrashMonitor.getInstance(scopeUnawareInjector);
            }
        }
        return monitor;
    }
}
