/*
 * Supplies Emojis through the injector's Provider and Lazy interfaces, and each get() call goes
 * through createEmojis. createEmojis first asks Emojis.getInstance for an instance without an
 * injector. If that yields null, it asks again with the scope-unaware injector. When a scope-aware
 * injector was found at construction, that second request runs between enterScope and exitScope,
 * and the token from entering is handed back on exit.
 */
package com.facebook.ui.emoji;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Emojis__com_facebook_ui_emoji_Emojis__INJECTED_BY_TemplateInjector implements Lazy<Emojis>, Provider<Emojis> {
    private final InjectorLike injectorLike;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final Emojis get() {
        return createEmojis();
    }

    Provider_Emojis__com_facebook_ui_emoji_Emojis__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Read once here and may be null, in which case createEmojis skips the scope bracket.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private Emojis createEmojis() {
        // Without an injector only an already created instance is returned.
        Emojis emojis = Emojis.getInstance((InjectorLike) null);
        if (emojis == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    emojis = Emojis.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                emojis = Emojis.getInstance(scopeUnawareInjector);
            }
        }
        return emojis;
    }
}
