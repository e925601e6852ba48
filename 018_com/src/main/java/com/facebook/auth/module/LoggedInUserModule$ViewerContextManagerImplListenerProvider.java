/*
 * Builds a fresh ViewerContextManagerImpl.MyListener on every get() call, with no caching and no
 * injected dependencies.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.impl.ViewerContextManagerImpl;
import com.facebook.inject.AbstractProvider;

class LoggedInUserModule$ViewerContextManagerImplListenerProvider extends AbstractProvider<ViewerContextManagerImpl.MyListener> {
  @Override
  public ViewerContextManagerImpl.MyListener get() {
    return new ViewerContextManagerImpl.MyListener();
  }
}
