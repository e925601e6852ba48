package com.facebook.messaging.payment.prefs.transactions;

/**
 * What the status line of a transaction row shows: when it completed, or that it is pending or
 * canceled.
 */
public enum PaymentTransactionStatusTextView$PaymentTransactionStatusState {
  PENDING,
  CANCELED,
  COMPLETED
}
