package com.facebook.messaging.payment.thread.inlinebanner;

/**
 * Click callbacks, one for each banner kind: recipient NUX, push failure and verification.
 */
public interface PaymentInlineBannerView$Listener {
  void onNuxClicked();
  void onPushFailClicked();
  void onVerifyClicked();
}
