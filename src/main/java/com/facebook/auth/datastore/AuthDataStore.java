package com.facebook.auth.datastore;

import com.facebook.auth.viewercontext.ViewerContext;

import javax.annotation.Nullable;

/**
 * Where the signed-in viewer's context is kept.
 */
public interface AuthDataStore {

  @Nullable
  ViewerContext getViewerContext();
}
