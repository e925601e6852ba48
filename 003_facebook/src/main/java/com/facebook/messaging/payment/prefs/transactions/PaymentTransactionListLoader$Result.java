/*
 * Wraps the FetchPaymentTransactionsResult that the loader hands to its callback. The loader
 * builds a fresh instance through create for each initial fetch and each merged page.
 */
package com.facebook.messaging.payment.prefs.transactions;

import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;

public class PaymentTransactionListLoader$Result
{
  public final FetchPaymentTransactionsResult transactions;

  private PaymentTransactionListLoader$Result(FetchPaymentTransactionsResult result)
  {
    this.transactions = result;
  }

  public static PaymentTransactionListLoader$Result create(FetchPaymentTransactionsResult result)
  {
    return new PaymentTransactionListLoader$Result(result);
  }
}
