/*
 * For a payment request id, fetches the user's payment cards and then the payment transaction,
 * combining them into a Result. getNuxResult chains the "fetch_payment_cards" and
 * "fetch_payment_transaction" service operations on the direct executor. A helper tracks one
 * request at a time: repeating the same id returns the same future, and a new id cancels the
 * previous chain. getInstance returns a new helper on every call, so this tracking is per helper.
 */
package com.facebook.messaging.payment.utils;

import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsParams;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionParams;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionResult;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PaymentMessageNuxHelper {
  public static class Result {
    public final PaymentCard activeCard;
    public final PaymentTransaction transaction;
    /**
     * True when the user has at least one inactive card. It does not depend on the active card or
     * the transaction.
     */
    public final boolean canNuxUser;

    private Result(PaymentCard activeCard, PaymentTransaction transaction, boolean canNuxUser) {
      this.activeCard = activeCard;
      this.transaction = transaction;
      this.canNuxUser = canNuxUser;
    }
  }

  private final BlueServiceOperationFactory operationFactory;

  /**
   * The id and future of the request in flight. The two are set and cleared together.
   */
  private String pendingKey;
  private ListenableFuture<Result> pendingFuture;

  private static PaymentMessageNuxHelper createInstance(InjectorLike injector) {
    return new PaymentMessageNuxHelper(DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  public static PaymentMessageNuxHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PaymentMessageNuxHelper(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  public final ListenableFuture<Result> getNuxResult(final String requestId) {
    // The key is not cleared when the future completes, so the same id returns the same future
    // even after it has finished or failed.
    if (Objects.equal(pendingKey, requestId)) {
      return pendingFuture;
    }

    // Cancels the previous chain before its state is replaced, so only one chain is tracked.
    cancelPending();
    pendingKey = requestId;
    // The transaction fetch starts only after the cards resolve. If the card fetch fails, that
    // failure is passed to the returned future and the second fetch never starts.
    pendingFuture = Futures.transformAsync(fetchPaymentCards(),
        new AsyncFunction<FetchPaymentCardsResult, Result>() {
          @Override
          public ListenableFuture<Result> apply(FetchPaymentCardsResult cardsResult) {
            return buildResult(cardsResult);
          }

          private ListenableFuture<Result> buildResult(FetchPaymentCardsResult cardsResult) {
            PaymentCard activeCard = cardsResult.getActiveCard();
            // An empty inactive-card list yields null here.
            PaymentCard inactiveCard = Iterables.getFirst(cardsResult.getInactiveCards(), null);
            return fetchTransactionNux(requestId, activeCard, inactiveCard);
          }
        }, MoreExecutors.directExecutor());
    return pendingFuture;
  }

  public final void cancelPending() {
    if (pendingFuture != null) {
      // Cancelling a Guava transform future also cancels its input future, so the underlying fetch
      // is cancelled too.
      pendingFuture.cancel(true);
      pendingFuture = null;
    }
    // Cleared so a later call with the old id starts a fresh fetch.
    pendingKey = null;
  }

  private ListenableFuture<FetchPaymentCardsResult> fetchPaymentCards() {
    Bundle params = new Bundle();
    params.putParcelable("fetchPaymentCardsParam",
        new FetchPaymentCardsParams(true, false, true));
    return Futures.transform(
        operationFactory.newInstance("fetch_payment_cards", params, ErrorPropagation.BY_ERROR_CODE,
            new CallerContext(getClass())).start(),
        new Function<OperationResult, FetchPaymentCardsResult>() {
          @Override
          public FetchPaymentCardsResult apply(OperationResult result) {
            // The cast requires the operation to return FetchPaymentCardsResult data.
            return (FetchPaymentCardsResult) result.getResultData();
          }
        }, MoreExecutors.directExecutor());
  }

  final ListenableFuture<Result> fetchTransactionNux(
      String requestId,
      @Nullable final PaymentCard activeCard,
      @Nullable final PaymentCard inactiveCard) {
    Bundle params = new Bundle();
    params.putParcelable("fetchPaymentTransactionParams",
        new FetchPaymentTransactionParams(requestId));
    return Futures.transform(
        operationFactory.newInstance("fetch_payment_transaction", params, ErrorPropagation.BY_ERROR_CODE,
            new CallerContext(getClass())).start(),
        new Function<OperationResult, Result>() {
          @Override
          public Result apply(OperationResult operationResult) {
            return toResult(operationResult);
          }

          private Result toResult(OperationResult operationResult) {
            FetchPaymentTransactionResult transactionResult =
                (FetchPaymentTransactionResult) operationResult.getResultData();
            // Example: no inactive cards means inactiveCard is null, so canNuxUser is false.
            boolean canNuxUser = inactiveCard != null;
            return new Result(activeCard, transactionResult.getTransaction(), canNuxUser);
          }
        }, MoreExecutors.directExecutor());
  }
}
