/*
 * Loads a paged list of payment transactions for one query type and reports progress to a single
 * callback. startLoad begins either an initial fetch from index 0 or a next-page fetch starting at
 * the number of transactions already held. Each fetch starts a fetch_payment_transactions service
 * operation whose future sits in futureHolder while in flight, so only one load runs at a time.
 * The $1 and $2 callbacks run on the injected executor; they clear futureHolder and route results
 * to the onFetch methods, which store or merge into result and notify the callback. cancel drops
 * any in-flight future and the stored result.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.os.Bundle;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.common.loader.FbLoader;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.Assisted;
import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsParams;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class PaymentTransactionListLoader implements
    FbLoader<PaymentTransactionListLoader$Params, PaymentTransactionListLoader$Result, PaymentTransactionListLoader$Error> {
  private static final Class<?> logTag = PaymentTransactionListLoader.class;

  private final BlueServiceOperationFactory operationFactory;
  private final Executor executor;
  private final PaymentTransactionQueryType queryType;

  /**
   * The accumulated list. It is null until an initial fetch succeeds and again after cancel, and
   * its presence decides which load types startLoad acts on.
   */
  private PaymentTransactionListLoader$Result result;
  /**
   * setCallback must run before any fetch starts, because both fetch paths and all result handlers
   * call this field directly.
   */
  private Callback<PaymentTransactionListLoader$Params, PaymentTransactionListLoader$Result, PaymentTransactionListLoader$Error> callback;

  /* package */ FutureAndCallbackHolder<OperationResult> futureHolder;
  /**
   * Set when a TRANSACTION_LIST load arrives after a list already exists; nothing in this class
   * sets it back to false.
   */
  private boolean reloadRequested = false;

  @Inject
  public PaymentTransactionListLoader(
      @Assisted PaymentTransactionQueryType queryType,
      BlueServiceOperationFactory operationFactory,
      @ForUiThread Executor executor) {
    this.queryType = queryType;
    this.operationFactory = operationFactory;
    this.executor = executor;
  }

  @Override
  public final void setCallback(
      Callback<PaymentTransactionListLoader$Params, PaymentTransactionListLoader$Result, PaymentTransactionListLoader$Error> callback) {
    this.callback = callback;
  }

  @Override
  public final void cancel() {
    resetLoader();
  }

  public final void startLoad(PaymentTransactionListLoader$Params params) {
    BLog.debug(logTag, "startLoad called with %s", params);
    if (params == null) {
      throw new IllegalArgumentException("startLoad(): null Params received");
    }

    // A request made while another is running is dropped, not queued, so the caller gets no
    // callback for it.
    if (futureHolder != null) {
      BLog.debug(logTag, "Load already in progress. Params %s", params);
      return;
    }

    switch (params.loadType) {
      case TRANSACTION_LIST: {
        // Here the loader only records the reload. cancel must clear result before a new
        // initial fetch can run.
        if (result != null) {
          reloadRequested = true;
          BLog.debug(logTag, "Initial fetch of transactions already done. Params %s", params);
          break;
        }

        startInitialFetch(params);
        break;
      }

      case MORE_TRANSACTIONS: {
        // Paging needs a base list; without one the request is ignored.
        if (result == null) {
          BLog.debug(logTag, "Initial fetch of transactions not done. Params %s", params);
          break;
        }

        if (result.transactions.hasReachedEnd()) {
          BLog.debug(logTag, "No more transactions to fetch. Params %s", params);
          break;
        }

        // Proceed to fetch the next page of transactions
        fetchMoreTransactions(params);
        break;
      }

      default: {
        throw new IllegalArgumentException(StringLocaleUtil.format(
            "Invalid LoadType found %s", params.loadType));
      }
    }
  }

  private void startInitialFetch(PaymentTransactionListLoader$Params params) {
    BLog.debug(logTag, "Starting transactions list fetch");

    // The callback learns of the load before the result callback is attached, and futureHolder is
    // filled before returning so that overlapping startLoad calls are rejected.
    ListenableFuture<OperationResult> future = createFetchOperation(0);
    callback.onLoadStarted(params, future);

    PaymentTransactionListLoader$1 futureCallback = new PaymentTransactionListLoader$1(this, params);
    futureHolder = FutureAndCallbackHolder.create(future, futureCallback);
    Futures.addCallback(future, futureCallback, executor);
  }

  /* package */ void onFetchSucceeded(PaymentTransactionListLoader$Params params, OperationResult result) {
    BLog.debug(logTag, "onFetchTransactionsSucceeded");

    FetchPaymentTransactionsResult initialFetchResult = result.getResultData();

    this.result = PaymentTransactionListLoader$Result.create(initialFetchResult);

    BLog.debug(logTag, "Finished loading");
    // Both notifications receive the same Result instance.
    callback.onNewResult(params, this.result);
    callback.onLoadSucceeded(params, this.result);
  }

  /* package */ void onFetchFailed(PaymentTransactionListLoader$Params params, ServiceException exception) {
    BLog.debug(logTag, "onFetchTransactionsError");

    // result is left untouched here, so after a failed initial fetch a later TRANSACTION_LIST load
    // runs the fetch again.
    PaymentTransactionListLoader$Error error = new PaymentTransactionListLoader$Error(exception);
    callback.onLoadFailed(params, error);
  }

  private void fetchMoreTransactions(PaymentTransactionListLoader$Params params) {
    BLog.debug(logTag, "doLoadMoreTransactions - Starting more transactions fetch");

    // The next page starts where the held list ends. For example, with 50 transactions held, the
    // request asks for 50 more starting at index 50.
    int startIndex = this.result.transactions.getTransactions().size();
    ListenableFuture<OperationResult> future = createFetchOperation(startIndex);
    callback.onLoadStarted(params, future);

    PaymentTransactionListLoader$2 futureCallback = new PaymentTransactionListLoader$2(this, params);
    futureHolder = FutureAndCallbackHolder.create(future, futureCallback);
    Futures.addCallback(future, futureCallback, executor);
  }

  /* package */ void onFetchMoreSucceeded(PaymentTransactionListLoader$Params params, OperationResult result) {
    BLog.debug(logTag, "afterFetchMoreTransactionsSuccess");

    // A page that arrives after cancel has cleared result has no list to append to, so it is
    // dropped without notifying the callback.
    if (this.result == null) {
      return;
    }

    FetchPaymentTransactionsResult fetchResult = result.getResultData();
    ImmutableList.Builder<PaymentTransaction> transactionsBuilder = ImmutableList.builder();
    // Old transactions come first, then the new page. hasReachedEnd comes from the new page alone
    // and decides whether later MORE_TRANSACTIONS loads run.
    transactionsBuilder.addAll(this.result.transactions.getTransactions());
    transactionsBuilder.addAll(fetchResult.getTransactions());

    FetchPaymentTransactionsResult combinedResult = new FetchPaymentTransactionsResult(
        transactionsBuilder.build(),
        fetchResult.hasReachedEnd());
    this.result = PaymentTransactionListLoader$Result.create(combinedResult);

    callback.onNewResult(params, this.result);
    callback.onLoadSucceeded(params, this.result);
  }

  /* package */ void onFetchMoreFailed(PaymentTransactionListLoader$Params params, ServiceException exception) {
    BLog.debug(logTag, "afterFetchMoreTransactionsError");

    // The held list is kept, so a later MORE_TRANSACTIONS load retries from the same index.
    PaymentTransactionListLoader$Error error = new PaymentTransactionListLoader$Error(exception);
    callback.onLoadFailed(params, error);
  }

  private void resetLoader() {
    // Clearing both futureHolder and result returns the loader to its starting state, so the next
    // TRANSACTION_LIST load fetches again from index 0.
    if (futureHolder != null) {
      futureHolder.cancel(false);
      futureHolder = null;
    }

    result = null;
  }

  /**
   * Builds the service request by placing query type, start index and page size in a Bundle under
   * fetchPaymentTransactionsParams, and starts the operation immediately.
   */
  private BlueServiceOperationFactory.OperationFuture createFetchOperation(int startIndex) {
    // Transactions are fetched 50 at a time
    FetchPaymentTransactionsParams params = new FetchPaymentTransactionsParams(
        queryType, startIndex, 50);
    Bundle bundle = new Bundle();
    bundle.putParcelable("fetchPaymentTransactionsParams", params);

    return operationFactory.newInstance("fetch_payment_transactions", bundle).start();
  }

  /**
   * Reports whether a TRANSACTION_LIST load was ignored because a list was already loaded; once
   * true it stays true.
   */
  public final boolean isReloadRequested() {
    return reloadRequested;
  }
}
