package com.facebook.composer.fb4aquickcam;

/**
 * Closes the quick camera when it may no longer stay open.
 */
public interface ComposerQuickCamCloseController$CallBack {
  void closeQuickCam();
}
