package com.facebook.messaging.payment.thread.inlinebanner;

/**
 * Told when the action button of this controller's banner is clicked.
 */
public interface RiskPaymentInlineBannerController$Listener {
  void onActionClicked();
}
