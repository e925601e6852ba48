/*
 * Wraps the viewer-context user id lookup as a javax Provider. Each get() obtains the
 * scope-unaware injector and delegates to ViewerContextUserIdProvider's static inject method,
 * which may return null. When constructed scoped, the call runs between enterScope and exitScope,
 * and the finally block guarantees the previous scope is restored on every exit path.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_LoggedInUserModule$ViewerContextUserIdProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector implements Provider<String> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_LoggedInUserModule$ViewerContextUserIdProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike, boolean isScoped) {
    this.injectorLike = injectorLike;
    if (isScoped) {
      // Only scoped wrappers hold a scope-aware injector; a null field is what selects the plain
      // path in get().
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public String get() {
    final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return LoggedInUserModule$ViewerContextUserIdProvider.injectViewerContextUserId(scopeUnawareInjector);
      } finally {
        // Restoring in finally keeps scope state balanced even when resolving the viewer context
        // throws.
        scopeAwareInjector.exitScope(previousScope);
      }
    }

    return LoggedInUserModule$ViewerContextUserIdProvider.injectViewerContextUserId(scopeUnawareInjector);
  }
}
