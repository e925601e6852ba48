package com.facebook.auth.viewercontext.impl;

import com.facebook.auth.component.AbstractAuthComponent;
import com.facebook.auth.datastore.AuthDataStore;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.auth.viewercontext.ViewerContextManager;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The viewer context is the signed-in one kept by the auth data store.
 */
public class ViewerContextManagerImpl implements ViewerContextManager {

  /**
   * Joins the auth components; the manager reads the store on every call, so there is nothing
   * to reset on sign-in or sign-out.
   */
  public static class MyListener extends AbstractAuthComponent {
    public MyListener() {
    }
  }

  private final AuthDataStore authDataStore;

  @Inject
  public ViewerContextManagerImpl(AuthDataStore authDataStore) {
    this.authDataStore = authDataStore;
  }

  @Nullable
  @Override
  public ViewerContext getViewerContext() {
    return authDataStore.getViewerContext();
  }
}
