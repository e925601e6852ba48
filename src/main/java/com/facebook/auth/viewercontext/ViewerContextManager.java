package com.facebook.auth.viewercontext;

import javax.annotation.Nullable;

/**
 * Gives the viewer context requests are made as; null when nobody is signed in.
 */
public interface ViewerContextManager {

  @Nullable
  ViewerContext getViewerContext();
}
