/*
 * Callbacks that a payment row passes on when it or its inline banner is tapped.
 */
package com.facebook.messaging.payment.thread;

public interface PaymentView$Listener {
    void onBackPressed();
    void onActionClicked();
    void onDetailsClicked();
    void onRetryClicked();
  }
