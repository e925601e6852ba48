package com.facebook.orca.banner;

/**
 * Hears a tap on the VoIP NUX banner; the thread view opens the NUX.
 */
public interface VoipNuxBannerNotification$Listener {
  void onBannerClicked();
}
