/*
 * Builds a viewer context manager for an injector; each call makes a new manager, but all managers
 * made under one application injector read the same session and so report the same viewer context.
 */
package com.facebook.auth.module;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.auth.viewercontext.impl.ViewerContextManagerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The viewer context manager over the signed-in session, for callers holding an injector.
 */
public class ViewerContextManagerProvider extends AbstractProvider<ViewerContextManager> {

  @Override
  public ViewerContextManager get() {
    return getInstance(this);
  }

  public static ViewerContextManager getInstance(InjectorLike injector) {
    return new ViewerContextManagerImpl(LoggedInUserSessionManager.getInstance(injector));
  }
}
