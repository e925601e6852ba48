package com.facebook.messaging.payment.prefs;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;
import com.facebook.messaging.payment.method.verification.VerifiedPaymentMethodFetcher;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Controller that lines up the fetches needed in the payment settings page: the first card, the
 * verified cards (both through {@link VerifiedPaymentMethodFetcher}), and the transactions and the
 * payment pin (both through {@link PaymentProtocolUtil}).
 */
public class PaymentsPreferenceFetchController {
  private final VerifiedPaymentMethodFetcher verifiedPaymentMethodFetcher;
  private final PaymentProtocolUtil protocolUtil;
  private final Executor executor;
  Callback callback;
  private ListenableFuture<PaymentCard> cardFuture;
  private ListenableFuture<ImmutableList<PaymentCard>> cardListFuture;
  private ListenableFuture<FetchPaymentTransactionsResult> transactionListFuture;
  private ListenableFuture<PaymentPin> pinFuture;

  @Inject
  public PaymentsPreferenceFetchController(
      VerifiedPaymentMethodFetcher verifiedPaymentMethodFetcher,
      PaymentProtocolUtil protocolUtil,
      @ForUiThread Executor executor) {
    this.verifiedPaymentMethodFetcher = verifiedPaymentMethodFetcher;
    this.protocolUtil = protocolUtil;
    this.executor = executor;
  }

  /**
   * Builds a new controller on every call, so no fetch state is shared between callers.
   */
  public static PaymentsPreferenceFetchController getInstance(InjectorLike injector) {
    return new PaymentsPreferenceFetchController(
        VerifiedPaymentMethodFetcher.getInstance(injector),
        PaymentProtocolUtil.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * The callback that is told when the fetch starts, fails or completes, and that receives the
   * gathered result.
   */
  static interface Callback {
    /** The fetch has started. */
    void onFetchStarted();
    /** The fetch has failed. */
    void onFetchFailed();
    /** The fetch has completed. */
    void onFetchCompleted(Result result);
  }

  /**
   * Gathered result from the various fetches in this controller.
   */
  static class Result {
    /**
     * The first card returned by the verified payment method fetcher.
     */
    final PaymentCard firstCard;
    /**
     * The list of verified cards available to the user.
     */
    final ImmutableList<PaymentCard> verifiedCardList;
    /**
     * The list of transactions for the user.
     */
    final ImmutableList<PaymentTransaction> transactionList;
    /**
     * The payment pin, or the null pin if none was fetched.
     */
    final PaymentPin paymentPin;

    private Result(
        PaymentCard firstCard,
        ImmutableList<PaymentCard> verifiedCardList,
        ImmutableList<PaymentTransaction> transactionList,
        PaymentPin paymentPin) {
      this.firstCard = firstCard;
      this.verifiedCardList = verifiedCardList;
      this.transactionList = transactionList;
      this.paymentPin = paymentPin;
    }
  }

  public final void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Starts all the necessary fetches, unless no callback is set or a previous fetch is still
   * running.  The callback is told when the fetch starts, fails or completes.
   */
  public final void fetchPreferences() {
    // With no callback nobody would hear the result, so nothing is fetched. A fetch still in
    // flight is left to finish rather than replaced, so repeated calls while loading start no new
    // requests. Before the first fetch all four futures are null, which counts as done.
    if (callback == null || !allFetchesDone()) {
      return;
    }
    cardFuture = verifiedPaymentMethodFetcher.getFirstCard();
    cardListFuture = verifiedPaymentMethodFetcher.getVerifiedCards();
    transactionListFuture = protocolUtil.fetchPaymentTransactions(PaymentTransactionQueryType.ALL, 3);
    pinFuture = protocolUtil.fetchPaymentPin();
    callback.onFetchStarted();
    ImmutableList.Builder<ListenableFuture<?>> listBuilder = new ImmutableList.Builder();
    // The order of these adds fixes the positions that handleResults reads: card, verified card
    // list, transaction result, pin. Keep both in step.
    listBuilder.add(cardFuture);
    listBuilder.add(cardListFuture);
    listBuilder.add(transactionListFuture);
    listBuilder.add(pinFuture);
    ListenableFuture<List<Object>> allFutures = Futures.allAsList(listBuilder.build());
    // Both callback methods run on the injected UI-thread executor.
    Futures.addCallback(allFutures, new FutureCallback<List<Object>>() {
      @Override
      public void onSuccess(List<Object> objects) {
        handleResults(objects);
      }

      private void handleResults(List<Object> objects) {
        // Any of the four values may be null. Missing lists become empty lists and a missing pin
        // becomes PaymentPin.EMPTY, so only firstCard in the Result can be null.
        Preconditions.checkArgument(objects.size() == 4);

        final PaymentCard firstCard = (PaymentCard) objects.get(0);
        ImmutableList<PaymentCard> cardList = (ImmutableList<PaymentCard>) objects.get(1);
        FetchPaymentTransactionsResult transactionResult = (FetchPaymentTransactionsResult) objects.get(2);
        ImmutableList<PaymentTransaction> transactionList = transactionResult != null ?
            transactionResult.getTransactions() : null;
        final PaymentPin paymentPin = (PaymentPin) objects.get(3);

        if (cardList == null) {
          cardList = ImmutableList.of();
        }
        if (transactionList == null) {
          transactionList = ImmutableList.of();
        }

        Result result = new Result(
            firstCard,
            cardList,
            transactionList,
            paymentPin != null ? paymentPin : PaymentPin.EMPTY);
        // cancelFetches may have cleared the callback after this fetch started. In that case the
        // result is dropped.
        if (callback != null) {
          callback.onFetchCompleted(result);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // A failure in any one of the four fetches gives only this signal, with no partial result.
        if (callback != null) {
          callback.onFetchFailed();
        }
      }
    }, executor);
  }

  /**
   * Prevents further callbacks and cancels pending requests.
   */
  protected final void cancelFetches() {
    // Each future is cancelled and then cleared, so allFetchesDone reports true again. A later
    // fetchPreferences can then run once a new callback is set.
    if (cardFuture != null) {
      cardFuture.cancel(true);
      cardFuture = null;
    }
    if (cardListFuture != null) {
      cardListFuture.cancel(true);
      cardListFuture = null;
    }
    if (transactionListFuture != null) {
      transactionListFuture.cancel(true);
      transactionListFuture = null;
    }
    if (pinFuture != null) {
      pinFuture.cancel(true);
      pinFuture = null;
    }
    callback = null;
  }

  /**
   * True when every future is either unset or finished, and a failed or cancelled future counts as
   * finished.
   */
  private boolean allFetchesDone() {
    return (cardListFuture == null || cardListFuture.isDone()) &&
        (cardFuture == null || cardFuture.isDone()) &&
        (transactionListFuture == null || transactionListFuture.isDone()) &&
        (pinFuture == null || pinFuture.isDone());
  }
}
