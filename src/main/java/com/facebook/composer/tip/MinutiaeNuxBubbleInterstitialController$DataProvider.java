package com.facebook.composer.tip;

/** What the minutiae NUX bubble reads from the composer to decide whether it may show. */
public interface MinutiaeNuxBubbleInterstitialController$DataProvider {
  boolean isShareComposer();

  boolean isMinutiaeAvailable();

  String getSessionId();
}
