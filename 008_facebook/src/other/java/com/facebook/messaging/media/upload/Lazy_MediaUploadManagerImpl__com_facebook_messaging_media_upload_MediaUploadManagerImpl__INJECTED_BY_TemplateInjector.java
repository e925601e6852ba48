/*
 * Defers creating the MediaUploadManagerImpl until get is first called, then returns the same
 * object on every later call. The constructor records the injector and the scope that is current
 * at that moment. resolve re-enters that scope to build the instance and then clears
 * scopeAwareInjector, which doubles as the not-yet-resolved marker.
 */
package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_MediaUploadManagerImpl__com_facebook_messaging_media_upload_MediaUploadManagerImpl__INJECTED_BY_TemplateInjector implements Lazy<MediaUploadManagerImpl> {
    private MediaUploadManagerImpl instance;
    private final InjectorLike injectorLike;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scope;

    @Override
    public MediaUploadManagerImpl get() {
        return resolve();
    }

    public Lazy_MediaUploadManagerImpl__com_facebook_messaging_media_upload_MediaUploadManagerImpl__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = this.injectorLike.getInjector().getScopeAwareInjector();
        // Captured at construction so that resolve builds the instance under this scope rather
        // than whichever scope is active when get runs.
        this.scope = ScopeSet.get().getScope();
    }

    private MediaUploadManagerImpl resolve() {
        // A non-null injector means the instance has not been created yet.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopedInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scope);
                    Object scopeState = scopedInjector.enterScope();
                    try {
                        this.instance = MediaUploadManagerImpl.getInstance(injector);
                        // Cleared only after instance is assigned, so a thread that sees null
                        // through the volatile read also sees the instance. If getInstance throws,
                        // the marker stays set and the next get retries.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopedInjector.exitScope(scopeState);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
