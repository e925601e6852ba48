package com.facebook.composer.fb4aquickcam;

/** What the quick camera reads from its host composer. */
public interface ComposerQuickCamFragment$DataProvider {
  /** The composer session the camera's events are logged under. */
  String getSessionId();

  /** While a photo is attached, the shutter takes no other. */
  boolean hasPhotoAttachment();
}
