package com.facebook.photos.base.tagging;

/**
 * Turns on prefilled (face recognition) tagging where it is enabled.
 */
public interface PrefilledTaggingActivator {
  /** Starts prefilled tagging and logs the given message. */
  void activate(String logMessage);

  boolean isEnabled();
}
