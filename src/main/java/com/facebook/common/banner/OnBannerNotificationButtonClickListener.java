package com.facebook.common.banner;

/**
 * Hears clicks on a basic banner and on its button.
 */
public interface OnBannerNotificationButtonClickListener {
  void onButtonClick();

  void onBannerClick();
}
