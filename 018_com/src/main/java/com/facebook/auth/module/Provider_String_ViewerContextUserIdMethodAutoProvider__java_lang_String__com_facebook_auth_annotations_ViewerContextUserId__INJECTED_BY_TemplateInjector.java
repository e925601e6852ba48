/*
 * Gives the viewer-context user id on each get() by delegating to
 * String_ViewerContextUserIdMethodAutoProvider.provideViewerContextUserId; no value is kept
 * between calls. Whether the call is wrapped in a scope is fixed once, at construction, by the
 * isInScope flag.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class Provider_String_ViewerContextUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector implements Provider<String> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_String_ViewerContextUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(
        InjectorLike injector, boolean isInScope) {
    this.injector = injector;
    if (isInScope) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public String getViewerContextUserId() {
    // This is fetched on every call rather than stored in a field. The provider therefore receives
    // whatever scope-unaware injector the injector returns right now.
    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The captured scope-aware injector is entered for exactly one provider call. Its memento is
      // handed back in finally, so a thrown exception cannot leave the scope open.
      Object memento = scopeAwareInjector.enterScope();
      try {
        return String_ViewerContextUserIdMethodAutoProvider.provideViewerContextUserId(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(memento);
      }
    } else {
      return String_ViewerContextUserIdMethodAutoProvider.provideViewerContextUserId(scopeUnawareInjector);
    }
  }

  @Override
  public String get() {
    return getViewerContextUserId();
  }
}
