/*
 * Delays getting the MediaUploadManagerImpl until first use, then returns the same object on every
 * later call. The constructor records the injector, its scope-aware injector and the current
 * scope-set id. resolve later re-enters those scopes, so the instance is fetched as if from the
 * place where this holder was built.
 */
package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_MediaUploadManagerImpl__com_facebook_messaging_media_upload_MediaUploadManagerImpl__INJECTED_BY_TemplateInjector implements Lazy<MediaUploadManagerImpl> {
    private final byte scopeSetId;
    private final InjectorLike injector;
    // Cleared once the instance has been created
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private MediaUploadManagerImpl instance;

    public Lazy_MediaUploadManagerImpl__com_facebook_messaging_media_upload_MediaUploadManagerImpl__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.instance = null;
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetId = ScopeSet.get().getScope();
    }

    /**
     * Uses double-checked locking on the volatile scopeAwareInjector. Once that field is nulled
     * after a successful fetch, later calls return the stored instance without taking the lock. If
     * getInstance throws, the field stays set and the next call tries again. Both scopes are
     * exited in finally blocks, in the reverse order of entry.
     */
    public MediaUploadManagerImpl resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scopeSetId);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = MediaUploadManagerImpl.getInstance(scopeUnawareInjector);
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }

    @Override
    public MediaUploadManagerImpl get() {
        return resolve();
    }
}
