/*
 * Callback for a next-page fetch, created by fetchMoreTransactions. Each outcome first clears the
 * loader's futureHolder so a new startLoad can proceed. It then calls onFetchMoreSucceeded or
 * onFetchMoreFailed with the params captured when the callback was made.
 */
package com.facebook.messaging.payment.prefs.transactions;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

class PaymentTransactionListLoader$2 extends OperationResultFutureCallback
{
  final PaymentTransactionListLoader loader;
  final PaymentTransactionListLoader$Params params;

  PaymentTransactionListLoader$2(PaymentTransactionListLoader loader, PaymentTransactionListLoader$Params params)
  {
    this.loader = loader;
    this.params = params;
  }

  public final void onSuccessfulResult(OperationResult result)
  {
    this.loader.futureHolder = null;
    this.loader.onFetchMoreSucceeded(this.params, result);
  }

  protected final void onServiceException(ServiceException exception)
  {
    this.loader.futureHolder = null;
    this.loader.onFetchMoreFailed(this.params, exception);
  }
}
