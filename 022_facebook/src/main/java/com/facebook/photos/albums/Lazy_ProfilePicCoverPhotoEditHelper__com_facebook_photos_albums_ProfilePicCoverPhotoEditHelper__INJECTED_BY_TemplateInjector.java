/*
 * Lazily creates one ProfilePicCoverPhotoEditHelper on the first get and returns that same object
 * afterwards. The constructor records the injector, its scope-aware injector and the scope active
 * at that moment. get re-enters that recorded scope around creation, so the helper is built in the
 * lazy's scope rather than the caller's. The scope-aware injector also serves as the
 * not-yet-created flag.
 */
package com.facebook.photos.albums;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ProfilePicCoverPhotoEditHelper__com_facebook_photos_albums_ProfilePicCoverPhotoEditHelper__INJECTED_BY_TemplateInjector implements Lazy<ProfilePicCoverPhotoEditHelper> {
    private final InjectorLike injector;
    private final byte scope;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private ProfilePicCoverPhotoEditHelper instance;

    public Object resolve() {
        return get();
    }

    public Lazy_ProfilePicCoverPhotoEditHelper__com_facebook_photos_albums_ProfilePicCoverPhotoEditHelper__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scope = ScopeSet.get().getScope();
    }

    public ProfilePicCoverPhotoEditHelper get() {
        // Created once; the scope injector is cleared after the first successful creation.
        if (this.scopeAwareInjector != null) {
            // Double-checked under this lock: a second thread that waited here finds the flag null
            // and skips creation.
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scope);
                    Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = ProfilePicCoverPhotoEditHelper.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns, so if creation throws, the flag
                        // stays set and the next get tries again. Because this volatile write
                        // comes after instance is stored, instance is visible to any thread that
                        // reads the flag as null.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are left in reverse order of entry, inside finally, so a failure
                        // still restores the caller's scope.
                        scopeAwareInjector.exitScope(token);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
