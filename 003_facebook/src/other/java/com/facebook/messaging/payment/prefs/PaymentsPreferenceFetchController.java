/*
 * Starts four asynchronous requests at once and reports them back as one outcome through a
 * Callback: a single PaymentCard, a list of PaymentCards, a transactions result and a PaymentPin.
 * The card and card list come from VerifiedPaymentMethodFetcher, while transactions and PIN are
 * named BlueService operations whose OperationResult is unwrapped. The four futures are joined
 * with Futures.allAsList, and the joined success or failure is delivered on the injected UI
 * executor. The four future fields and the callback are shared state: setCallback must come before
 * fetchAll, fetchAll does nothing while any future is still pending, and cancelFetches cancels
 * everything and drops the callback so late results go nowhere.
 */
package com.facebook.messaging.payment.prefs;

import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.verification.VerifiedPaymentMethodFetcher;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsParams;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Controller for initializing the payments preferences screen. Fires off the fetches
 * concurrently and sends a callback when they are done.
 */
public class PaymentsPreferenceFetchController {
  private final BlueServiceOperationFactory operationFactory;
  private final VerifiedPaymentMethodFetcher paymentMethodFetcher;
  private final Executor uiExecutor;

  public static PaymentsPreferenceFetchController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static PaymentsPreferenceFetchController createInstance(InjectorLike injector) {
    return new PaymentsPreferenceFetchController(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        VerifiedPaymentMethodFetcher.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public PaymentsPreferenceFetchController(BlueServiceOperationFactory operationFactory,
      VerifiedPaymentMethodFetcher paymentMethodFetcher, @ForUiThread Executor uiExecutor) {
    this.operationFactory = operationFactory;
    this.paymentMethodFetcher = paymentMethodFetcher;
    this.uiExecutor = uiExecutor;
  }

  /**
   * Each of these stays null until the first fetchAll and is reset to null by cancelFetches;
   * areFetchesDone treats null as finished.
   */
  private ListenableFuture<PaymentCard> cardFuture;
  private ListenableFuture<ImmutableList<PaymentCard>> cardsFuture;
  private ListenableFuture<FetchPaymentTransactionsResult> transactionsFuture;
  private ListenableFuture<PaymentPin> pinFuture;
  Callback callback;

  public final void setCallback(Callback callback) {
    this.callback = callback;
  }

  public final void fetchAll() {
    // A missing callback or any still-pending future makes the call a silent no-op, so repeated
    // calls never start duplicate requests; on the first call all futures are null, so
    // areFetchesDone is true and the fetch proceeds.
    if (callback == null || !areFetchesDone()) {
      return;
    }

    cardFuture = paymentMethodFetcher.fetchPaymentCard();
    cardsFuture = paymentMethodFetcher.fetchPaymentCards();
    transactionsFuture = fetchTransactions();
    pinFuture = fetchPin();
    // Notify the callback that the fetches have started.
    callback.onFetchStarted();

    // The order added here fixes the result positions, because allAsList keeps input order;
    // onAllFetched casts index 0 to PaymentCard, 1 to the card list, 2 to the transactions result
    // and 3 to PaymentPin.
    ImmutableList.Builder<ListenableFuture<?>> listBuilder = ImmutableList.builder();
    listBuilder.add(cardFuture);
    listBuilder.add(cardsFuture);
    listBuilder.add(transactionsFuture);
    listBuilder.add(pinFuture);
    // The joined future fails if any one input fails, so a single failed request turns the whole
    // fetch into onFetchFailed.
    ListenableFuture<List<Object>> listFuture = Futures.allAsList(listBuilder.build());
    Futures.addCallback(listFuture, new FutureCallback<List<Object>>() {
      @Override
      public void onSuccess(List<Object> results) {
        onAllFetched(results);
      }

      @Override
      public void onFailure(Throwable t) {
        // The callback is null if cancelFetches ran first; cancelling the inputs also makes the
        // joined future end unsuccessfully, so this check keeps the cancelled caller from being
        // notified.
        if (callback != null) {
          callback.onFetchFailed();
        }
      }
    }, uiExecutor);
  }

  /**
   * cancel(true) allows running work to be interrupted. Nulling the futures lets a later fetchAll
   * proceed, but it also clears the callback, so setCallback must be called again before that
   * fetchAll does anything.
   */
  protected final void cancelFetches() {
    if (cardFuture != null) {
      cardFuture.cancel(true);
      cardFuture = null;
    }
    if (cardsFuture != null) {
      cardsFuture.cancel(true);
      cardsFuture = null;
    }
    if (transactionsFuture != null) {
      transactionsFuture.cancel(true);
      transactionsFuture = null;
    }
    if (pinFuture != null) {
      pinFuture.cancel(true);
      pinFuture = null;
    }
    callback = null;
  }

  /**
   * Each future corresponds to a request.
   */
  private void onAllFetched(List<Object> results) {
    // Throws IllegalArgumentException unless exactly the four futures from fetchAll produced the
    // list, e.g. [card, cards, transactions, pin].
    Preconditions.checkArgument(results.size() == 4);
    Result result = new Result(
        ((PaymentCard) results.get(0)),
        ((ImmutableList<PaymentCard>) results.get(1)),
        ((FetchPaymentTransactionsResult) results.get(2)),
        ((PaymentPin) results.get(3)));
    // Guards against cancelFetches having cleared the callback before the results arrived.
    if (callback != null) {
      callback.onFetchSucceeded(result);
    }
  }

  /**
   * Wraps the params in a Bundle under the key the operation reads, starts the named operation
   * with errors propagated by error code, and unwraps the result with directExecutor, so the cheap
   * extraction runs on whichever thread completes the operation.
   */
  private ListenableFuture<FetchPaymentTransactionsResult> fetchTransactions() {
    FetchPaymentTransactionsParams params = new FetchPaymentTransactionsParams(
        FetchPaymentTransactionsParams.DEFAULT_QUERY, 0,
        3);
    Bundle bundle = new Bundle();
    bundle.putParcelable("fetchPaymentTransactionsParams", params);
    return Futures.transform(
        operationFactory.newInstance("fetch_payment_transactions",
            bundle, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start(),
        new Function<OperationResult, FetchPaymentTransactionsResult>() {

          @Override
          public FetchPaymentTransactionsResult apply(OperationResult input) {
            return extractTransactions(input);
          }
        }, MoreExecutors.directExecutor());
  }

  private ListenableFuture<PaymentPin> fetchPin() {
    // The PIN operation is started with an empty Bundle; it is sent no parameters.
    Bundle bundle = new Bundle();
    return Futures.transform(
        operationFactory.newInstance("fetch_payment_pin",
            bundle, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start(),
        new Function<OperationResult, PaymentPin>() {
          @Override
          public PaymentPin apply(OperationResult input) {
            return extractPin(input);
          }
        }, MoreExecutors.directExecutor());
  }

  private static FetchPaymentTransactionsResult extractTransactions(OperationResult operationResult) {
    return operationResult.getResultData();
  }

  private static PaymentPin extractPin(OperationResult operationResult) {
    return operationResult.getResultData();
  }

  /**
   * True when every future is either not yet created or finished (succeeded, failed or cancelled),
   * which is the state in which fetchAll may start a new round.
   */
  private boolean areFetchesDone() {
    return (cardsFuture == null || cardsFuture.isDone()) &&
        (cardFuture == null || cardFuture.isDone()) &&
        (transactionsFuture == null || transactionsFuture.isDone()) &&
        (pinFuture == null || pinFuture.isDone());
  }

  public static class Result {
    public final PaymentCard card;
    public final ImmutableList<PaymentCard> cards;
    public final FetchPaymentTransactionsResult transactionsResult;
    public final PaymentPin pin;

    private Result(@Nullable PaymentCard card, ImmutableList<PaymentCard> cards,
        FetchPaymentTransactionsResult transactionsResult, PaymentPin pin) {
      this.card = card;
      this.cards = cards;
      this.transactionsResult = transactionsResult;
      this.pin = pin;
    }
  }

  /**
   * fetchAll calls onFetchStarted synchronously, then exactly one of onFetchSucceeded or
   * onFetchFailed on the UI executor, unless cancelFetches ran in between.
   */
  public static interface Callback {
    /*
      Called when the fetches have been started
    */
    void onFetchStarted();

    /**
     * Called when all fetches are finished
     */
    void onFetchSucceeded(Result result);

    /**
     * Called when fetches have an error
     */
    void onFetchFailed();
  }
}
