/*
 * Callback for a banner's action button and close button clicks.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

public interface PaymentInlineBannerView$Listener {
    void onActionButtonClicked();

    void onCloseButtonClicked();
}
