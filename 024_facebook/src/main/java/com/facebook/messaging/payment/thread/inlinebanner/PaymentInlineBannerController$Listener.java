/*
 * Receives a click on each sub-banner's action button, one method per banner.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

public interface PaymentInlineBannerController$Listener {
    void onNuxActionClicked();

    void onPushFailActionClicked();

    void onRiskActionClicked();
}
