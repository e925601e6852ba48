/*
 * Provides a new viewer context manager on each get(), reading the session that getInstance keeps
 * for this provider's application injector.
 */
package com.facebook.auth.viewercontext.impl;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.inject.AbstractProvider;

/**
 * The viewer context manager over the signed-in session.
 */
public class ViewerContextManagerProvider extends AbstractProvider<ViewerContextManager> {
  @Override
  public ViewerContextManager get() {
    return new ViewerContextManagerImpl(LoggedInUserSessionManager.getInstance(this));
  }
}
