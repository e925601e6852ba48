package com.facebook.messaging.payment.protocol;

import android.content.Context;
import android.os.Bundle;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityParams;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.facebook.messaging.payment.protocol.pin.FetchPaymentPinResult;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsParams;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;
import com.facebook.messaging.payment.protocol.transactions.FetchTransactionPaymentCardParams;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Starts the payment operations on the blue service and turns their results into the payment
 * models. The future forms give the model; the callback forms hand the raw result over. Both are
 * delivered on the UI thread, where the callers bind them to views.
 */
public class PaymentProtocolUtil {
  private final BlueServiceOperationFactory operationFactory;
  private final Executor uiExecutor;

  public static PaymentProtocolUtil getInstance(InjectorLike injector) {
    return new PaymentProtocolUtil(DefaultBlueServiceOperationFactory.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public PaymentProtocolUtil(
      BlueServiceOperationFactory operationFactory, @ForUiThread Executor uiExecutor) {
    this.operationFactory = operationFactory;
    this.uiExecutor = uiExecutor;
  }

  public ListenableFuture<FetchPaymentCardsResult> fetchPaymentCards() {
    return resultData(start(PaymentOperationTypes.FETCH_PAYMENT_CARDS, new Bundle()));
  }

  /** The user's PIN; {@link PaymentPin#EMPTY} when none is set. */
  public ListenableFuture<PaymentPin> fetchPaymentPin() {
    return Futures.transform(
        start(PaymentOperationTypes.FETCH_PAYMENT_PIN, new Bundle()),
        new Function<OperationResult, PaymentPin>() {
          @Override
          public PaymentPin apply(OperationResult result) {
            FetchPaymentPinResult pinResult = result.getResultData();
            return pinResult == null || !pinResult.getPinId().isPresent()
                ? PaymentPin.EMPTY
                : new PaymentPin(pinResult.getPinId().get());
          }
        },
        uiExecutor);
  }

  public void fetchPaymentPin(OperationResultFutureCallback callback) {
    Futures.addCallback(
        start(PaymentOperationTypes.FETCH_PAYMENT_PIN, new Bundle()),
        callback,
        uiExecutor);
  }

  /** Whether the user may send money to this receiver. */
  public ListenableFuture<FetchP2PSendEligibilityResult> fetchP2PSendEligibility(String receiverId) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(
        FetchP2PSendEligibilityParams.PARAMS_KEY, new FetchP2PSendEligibilityParams(receiverId));
    return resultData(start(PaymentOperationTypes.FETCH_P2P_SEND_ELIGIBILITY, bundle));
  }

  public ListenableFuture<PaymentTransaction> fetchPaymentTransaction(String transactionId) {
    return fetchPaymentTransaction(transactionId, DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE);
  }

  public ListenableFuture<PaymentTransaction> fetchPaymentTransaction(
      String transactionId, DataFreshnessParam freshness) {
    Bundle bundle = new Bundle();
    bundle.putString("transactionId", transactionId);
    bundle.putSerializable("dataFreshness", freshness);
    return resultData(start(PaymentOperationTypes.FETCH_PAYMENT_TRANSACTION, bundle));
  }

  /** The newest transactions of this kind, at most maxTransactions of them. */
  public ListenableFuture<FetchPaymentTransactionsResult> fetchPaymentTransactions(
      PaymentTransactionQueryType queryType, int maxTransactions) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(
        "fetchPaymentTransactionsParams",
        new FetchPaymentTransactionsParams(queryType, 0, maxTransactions));
    return resultData(start(PaymentOperationTypes.FETCH_PAYMENT_TRANSACTIONS, bundle));
  }

  /** The card a transaction was paid from or paid into; the callback gets the raw result. */
  public void fetchTransactionPaymentCard(
      OperationResultFutureCallback callback, String transactionId) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(
        "fetchTransactionPaymentCardParams", new FetchTransactionPaymentCardParams(transactionId));
    Futures.addCallback(
        start(PaymentOperationTypes.FETCH_TRANSACTION_PAYMENT_CARD, bundle),
        callback,
        uiExecutor);
  }

  /**
   * Checks a card with its security code; the future gets the server's answer for the card's
   * credential.
   */
  public ListenableFuture<String> verifyPaymentCard(
      Context context,
      String credentialId,
      int expirationMonth,
      int expirationYear,
      String securityCode,
      @Nullable String postalCode) {
    Bundle bundle = new Bundle();
    bundle.putString("credentialId", credentialId);
    bundle.putInt("expirationMonth", expirationMonth);
    bundle.putInt("expirationYear", expirationYear);
    bundle.putString("securityCode", securityCode);
    bundle.putString("postalCode", postalCode);
    return resultData(start(PaymentOperationTypes.VERIFY_PAYMENT_CARD, bundle));
  }

  /**
   * Adds a card for the user; the future gets the new card's credential id. The flow name and the
   * transaction id (null outside a receipt) say where the card was added from.
   */
  public ListenableFuture<String> addPaymentCard(
      String cardNumber,
      int expirationMonth,
      int expirationYear,
      String securityCode,
      String postalCode,
      String paymentFlowName,
      @Nullable String transactionId) {
    Bundle bundle = new Bundle();
    bundle.putString("cardNumber", cardNumber);
    bundle.putInt("expirationMonth", expirationMonth);
    bundle.putInt("expirationYear", expirationYear);
    bundle.putString("securityCode", securityCode);
    bundle.putString("postalCode", postalCode);
    bundle.putString("paymentFlowName", paymentFlowName);
    bundle.putString("transactionId", transactionId);
    return resultData(start(PaymentOperationTypes.ADD_PAYMENT_CARD, bundle));
  }

  /** Updates the expiry, security code and billing zip of a card the user has. */
  public ListenableFuture<String> editPaymentCard(
      String credentialId,
      int expirationMonth,
      int expirationYear,
      String securityCode,
      String postalCode) {
    Bundle bundle = new Bundle();
    bundle.putString("credentialId", credentialId);
    bundle.putInt("expirationMonth", expirationMonth);
    bundle.putInt("expirationYear", expirationYear);
    bundle.putString("securityCode", securityCode);
    bundle.putString("postalCode", postalCode);
    return resultData(start(PaymentOperationTypes.EDIT_PAYMENT_CARD, bundle));
  }

  private BlueServiceOperationFactory.OperationFuture start(String type, Bundle bundle) {
    return operationFactory.newInstance(type, bundle).start();
  }

  private <T> ListenableFuture<T> resultData(ListenableFuture<OperationResult> future) {
    return Futures.transform(
        future,
        new Function<OperationResult, T>() {
          @Override
          public T apply(OperationResult result) {
            return result.<T>getResultData();
          }
        },
        uiExecutor);
  }
}
