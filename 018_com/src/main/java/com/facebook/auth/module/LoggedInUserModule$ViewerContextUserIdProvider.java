/*
 * Supplies the current viewer context's user id as a String. It reuses ViewerContextProvider's
 * static inject path and takes the user id from the context it returns. It returns null when that
 * context is null. Scoped and non-scoped Provider factories hand out the same wrapper class,
 * differing only in whether a scope is entered per lookup.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public class LoggedInUserModule$ViewerContextUserIdProvider extends AbstractProvider<String> {
  public static String injectViewerContextUserId(InjectorLike injector) {
    return createViewerContextUserId(injector);
  }

  public static Provider<String> injectViewerContextUserIdProvider(InjectorLike injector) {
    return new Provider_LoggedInUserModule$ViewerContextUserIdProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<String> injectScopeAwareViewerContextUserIdProvider(InjectorLike injector) {
    return new Provider_LoggedInUserModule$ViewerContextUserIdProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(injector, true);
  }

  private LoggedInUserModule$ViewerContextUserIdProvider() {}

  @Override
  public String get() {
    // Passing this provider as the injector routes the lookup through the static creation path
    // instead of building a ViewerContextProvider instance.
    ViewerContext viewerContext = LoggedInUserModule$ViewerContextProvider.injectViewerContext(this);
    return viewerContext != null ? viewerContext.getUserId() : null;
  }

  private static String createViewerContextUserId(InjectorLike injector) {
    ViewerContext viewerContext = LoggedInUserModule$ViewerContextProvider.injectViewerContext(injector);
    return viewerContext != null ? viewerContext.getUserId() : null;
  }
}
