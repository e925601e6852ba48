package com.facebook.messaging.payment.prefs.receipts;

import com.facebook.messaging.payment.model.PaymentTransaction;

/**
 * Told, on the UI thread, how a receipt's transaction fetch goes.
 */
public interface ReceiptTransactionFetchController$Callback {
  void onFetchStarted();

  void onFetchSucceeded(PaymentTransaction transaction);

  void onFetchFailed();
}
