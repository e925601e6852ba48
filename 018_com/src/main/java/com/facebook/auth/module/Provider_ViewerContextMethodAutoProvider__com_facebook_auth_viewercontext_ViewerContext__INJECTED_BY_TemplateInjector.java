/*
 * Wraps ViewerContextMethodAutoProvider.getInstance as a javax.inject Provider of ViewerContext.
 * The constructor captures a scope-aware injector only when asked; getScopeAwareProvider asks for
 * one and getProvider does not. Each get() then creates the context either inside that scope,
 * restoring the earlier scope afterward, or directly.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector implements Provider<ViewerContext> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScope) {
        this.injector = injector;
        if (useScope) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public ViewerContext get() {
        // The injector is fetched on every call instead of being cached, so creation uses whatever
        // getInjector() returns at that moment.
        ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
        Object previousScope;
        // When a scope-aware injector was captured, create the instance inside its scope
        if (this.scopeAwareInjector != null) {
            previousScope = this.scopeAwareInjector.enterScope();
            try {
                ViewerContext provideViewerContext = ViewerContextMethodAutoProvider.getInstance(injector);
                return provideViewerContext;
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            return ViewerContextMethodAutoProvider.getInstance(injector);
        }
    }
}
