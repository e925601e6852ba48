/*
 * Defers looking up the viewer context until the first get(), then keeps returning that object; a
 * later sign-in or sign-out does not change what this instance gives.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * The viewer context, looked up on the first get() and kept.
 */
public class Lazy_LoggedInUserModule$ViewerContextProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector
    implements Lazy<ViewerContext> {

  private final InjectorLike injector;
  private boolean resolved;
  private ViewerContext value;

  public Lazy_LoggedInUserModule$ViewerContextProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public synchronized ViewerContext get() {
    // Synchronized with the flag, so concurrent first calls run the lookup once; a null result is
    // kept too, since resolved, not value, marks it done.
    if (!resolved) {
      value = LoggedInUserModule$ViewerContextProvider.injectViewerContext(injector);
      resolved = true;
    }
    return value;
  }
}
