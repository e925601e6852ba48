/*
 * Names which of the three sub-banners was last chosen for display.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

enum PaymentInlineBannerController$Banner {
    NUX_BANNER,
    PUSH_FAIL_BANNER,
    RISK_BANNER
}
