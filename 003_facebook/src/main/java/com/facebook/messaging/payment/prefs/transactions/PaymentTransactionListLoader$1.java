/*
 * Callback for the initial transaction-list fetch. On success or on a service exception, it first
 * clears the loader's futureHolder so startLoad no longer sees a load in progress. It then passes
 * the outcome, with the params captured at creation, to onFetchSucceeded or onFetchFailed.
 */
package com.facebook.messaging.payment.prefs.transactions;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

class PaymentTransactionListLoader$1 extends OperationResultFutureCallback {
    final PaymentTransactionListLoader loader;
    final PaymentTransactionListLoader$Params params;

    PaymentTransactionListLoader$1(PaymentTransactionListLoader loader, PaymentTransactionListLoader$Params params) {
        this.loader = loader;
        this.params = params;
    }

    public final void onSuccessfulResult(OperationResult result) {
        this.loader.futureHolder = null;
        this.loader.onFetchSucceeded(this.params, result);
    }

    protected final void onServiceException(ServiceException exception) {
        this.loader.futureHolder = null;
        this.loader.onFetchFailed(this.params, exception);
    }
}
