/*
 * Defers building a StickerSoundPlayer until the first get call, then returns the cached object.
 * The constructor records the injector and the current scope flags. Resolution re-enters those
 * scopes around StickerSoundPlayer.getInstance, so the object is built in the scope context
 * present at construction rather than the caller's.
 */
package com.facebook.orca.stickers.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector implements Lazy<StickerSoundPlayer> {
    private StickerSoundPlayer instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeSetFlags;

    @Override
    public final StickerSoundPlayer get() {
        return resolveInstance();
    }

    public Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopeSetFlags = ScopeSet.get().getScope();
    }

    private StickerSoundPlayer resolveInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock so that concurrent first callers build only one
                // instance.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte flags = this.scopeSetFlags;
                    byte previousFlags = scopeSet.enterScope(flags);
                    Object savedScope = scopeAwareInjector.enterScope();
                    try {
                        this.instance = StickerSoundPlayer.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns; if it throws, the field stays
                        // set and the next get retries.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in reverse order of entry, restoring the earlier flags
                        // even when getInstance fails.
                        scopeAwareInjector.exitScope(savedScope);
                        scopeSet.exitScope(previousFlags);
                    }
                }
            }
        }
        return this.instance;
    }
}
