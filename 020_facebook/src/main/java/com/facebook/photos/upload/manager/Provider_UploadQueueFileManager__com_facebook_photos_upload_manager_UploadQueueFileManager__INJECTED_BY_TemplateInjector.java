/*
 * Hands UploadQueueFileManager to the injector as a Provider only, not as a Lazy. Unlike the other
 * providers here, get does no null-injector probe for an existing instance. Every call goes
 * straight to getInstance with the scope-unaware injector, inside the scope-aware injector's scope
 * when one was captured.
 */
package com.facebook.photos.upload.manager;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_UploadQueueFileManager__com_facebook_photos_upload_manager_UploadQueueFileManager__INJECTED_BY_TemplateInjector implements Provider<UploadQueueFileManager> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    /**
     * scopeAware fixes, for this provider's lifetime, whether get enters a scope around each call.
     */
    Provider_UploadQueueFileManager__com_facebook_photos_upload_manager_UploadQueueFileManager__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injector = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public UploadQueueFileManager get() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The finally block runs after the return value is computed, so the scope is exited
            // before the instance reaches the caller, even when getInstance throws.
            Object scopeState = this.scopeAwareInjector.enterScope();
            try {
                return UploadQueueFileManager.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scopeState);
            }
        } else {
            return UploadQueueFileManager.getInstance(scopeUnawareInjector);
        }
    }
}
