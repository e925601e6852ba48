package com.facebook.composer.privacy;

/** Told each time a privacy controller has new privacy data for the composer. */
public interface ComposerPrivacyControllerImpl$PrivacyUpdatedHandler {
  void onPrivacyUpdated(ComposerPrivacyData privacyData);
}
