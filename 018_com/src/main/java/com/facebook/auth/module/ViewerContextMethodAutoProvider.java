/*
 * Builds the ViewerContext by asking the injector for the ViewerContextManager and passing it to
 * LoggedInUserModule.provideViewerContext. Several other providers here start from the static
 * getInstance, including those for the viewer-context user id and UserKey. The factory methods
 * return wrappers: a plain provider, a scope-aware provider, and a Lazy. Each defers the same
 * resolution until it is needed.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

public final class ViewerContextMethodAutoProvider extends AbstractProvider<ViewerContext> {
    public static ViewerContext provideViewerContext(InjectorLike injector) {
        return LoggedInUserModule.provideViewerContext(injector.getInstance(ViewerContextManager.class));
    }

    @Override
    public ViewerContext get() {
        // This getInstance is the inherited lookup by class, not the static
        // getInstance(InjectorLike) below; the argument type selects the overload.
        return LoggedInUserModule.provideViewerContext(getInstance(ViewerContextManager.class));
    }

    public static ViewerContext getInstance(InjectorLike injector) {
        return provideViewerContext(injector);
    }

    public static Provider<ViewerContext> getProvider(InjectorLike injector) {
        return new Provider_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(injector, false);
    }

    public static Provider<ViewerContext> getScopeAwareProvider(InjectorLike injector) {
        return new Provider_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(injector, true);
    }

    /**
     * The Lazy wrapper keeps only the injector, so the ViewerContextManager lookup waits until the
     * Lazy is used.
     */
    public static Lazy<ViewerContext> getLazy(InjectorLike injector) {
        return new Lazy_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(injector);
    }
}
