/*
 * Wraps the ViewerContext lookup as a javax Provider. Each get() delegates to
 * ViewerContextProvider's static inject method using the scope-unaware injector. With isScoped
 * true, as injectScopeAwareViewerContextProvider passes, the lookup is bracketed by enterScope and
 * exitScope. The value from enterScope is handed back so the prior scope is reinstated.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_LoggedInUserModule$ViewerContextProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector implements Provider<ViewerContext> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_LoggedInUserModule$ViewerContextProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike, boolean isScoped) {
    this.injectorLike = injectorLike;
    if (isScoped) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public ViewerContext get() {
    final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      // The returned token records the prior scope; exitScope needs it back to restore that state.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return LoggedInUserModule$ViewerContextProvider.injectViewerContext(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    }

    // Unscoped path, taken when the wrapper was built with isScoped false, as
    // injectViewerContextProvider does.
    return LoggedInUserModule$ViewerContextProvider.injectViewerContext(scopeUnawareInjector);
  }
}
