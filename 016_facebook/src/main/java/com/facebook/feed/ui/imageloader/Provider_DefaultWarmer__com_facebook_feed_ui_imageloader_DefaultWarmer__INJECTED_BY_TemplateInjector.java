/*
 * Hands out the DefaultWarmer both as a Provider and as a Lazy, with each get delegating to
 * getWarmer. getWarmer first calls DefaultWarmer.getInstance with no injector. Only when that
 * yields null does it call getInstance again with the scope-unaware injector, inside the captured
 * scope when there is one.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DefaultWarmer__com_facebook_feed_ui_imageloader_DefaultWarmer__INJECTED_BY_TemplateInjector implements Lazy<DefaultWarmer>, Provider<DefaultWarmer> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_DefaultWarmer__com_facebook_feed_ui_imageloader_DefaultWarmer__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScoped) {
        this.injectorLike = injectorLike;
        // When scoped, the scope-aware injector is captured once here and reused by every later
        // getWarmer call.
        if (isScoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public DefaultWarmer getWarmer() {
        DefaultWarmer instance = DefaultWarmer.getInstance(null);
        if (instance == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The scope is left in finally, so a failing getInstance still hands the token
                // back to the scope-aware injector.
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    instance = DefaultWarmer.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                instance = DefaultWarmer.getInstance(scopeUnawareInjector);
            }
        }
        return instance;
    }

    @Override
    public DefaultWarmer get() {
        return getWarmer();
    }
}
