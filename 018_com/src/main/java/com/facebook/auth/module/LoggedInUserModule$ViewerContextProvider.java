/*
 * Supplies the current ViewerContext by resolving the ViewerContextManager and asking it for its
 * context. This provider adds no null handling, so any null comes straight from the manager. Two
 * Provider factories share one wrapper class and differ only in the scoping flag. Other providers,
 * such as the viewer-context user id provider, build on the static inject method.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

public class LoggedInUserModule$ViewerContextProvider extends AbstractProvider<ViewerContext> {
  public static ViewerContext injectViewerContext(InjectorLike injector) {
    return createViewerContext(injector);
  }

  public static Provider<ViewerContext> injectViewerContextProvider(InjectorLike injector) {
    // Passing false gives a wrapper that calls injectViewerContext directly, with no scope
    // entered.
    return new Provider_LoggedInUserModule$ViewerContextProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<ViewerContext> injectScopeAwareViewerContextProvider(InjectorLike injector) {
    // Passing true makes the wrapper enter a scope around each lookup and restore the previous
    // scope afterward.
    return new Provider_LoggedInUserModule$ViewerContextProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static Lazy<ViewerContext> lazyViewerContext(InjectorLike injector) {
    return new Lazy_LoggedInUserModule$ViewerContextProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(injector);
  }

  private LoggedInUserModule$ViewerContextProvider() {}

  @Override
  public ViewerContext get() {
    ViewerContextManager viewerContextManager = getInstance(ViewerContextManager.class);
    return viewerContextManager.getViewerContext();
  }

  private static ViewerContext createViewerContext(InjectorLike injector) {
    // The result is not cached, so each call asks the manager again and sees its context at that
    // moment.
    return injector.getInstance(ViewerContextManager.class).getViewerContext();
  }
}
