package com.facebook.messaging.payment.prefs.transactions;

/**
 * What a load asks for: the first page of the list, or the page after those already loaded.
 */
public enum PaymentTransactionListLoader$LoadType {
  TRANSACTION_LIST,
  MORE_TRANSACTIONS
}
