package com.facebook.orca.banner;

/**
 * Hears the invite banner: its invite button, or its dismissal.
 */
public interface InviteToMessengerBannerNotification$Listener {
  void onInviteClicked();

  void onDismissed();
}
