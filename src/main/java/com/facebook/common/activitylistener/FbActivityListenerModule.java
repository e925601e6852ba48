package com.facebook.common.activitylistener;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Declares the set of {@link FbActivityListener}s that modules add their listeners to.
 */
public class FbActivityListenerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(FbActivityListener.class);
  }
}
