package com.facebook.messaging.payment.sync.connection;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.google.common.util.concurrent.Futures;

import javax.inject.Inject;

/**
 * Fetches from the server what a payments sync delta says has changed: a transfer, or the user's
 * payment methods. The fetches run as payment operations, whose queue handlers keep what comes
 * back; each call waits for its result, as the sync handlers that call it run off the UI thread.
 */
public class PaymentsSyncWebFetcher {
  private final PaymentProtocolUtil paymentProtocolUtil;

  public static PaymentsSyncWebFetcher getInstance(InjectorLike injector) {
    return new PaymentsSyncWebFetcher(PaymentProtocolUtil.getInstance(injector));
  }

  @Inject
  public PaymentsSyncWebFetcher(PaymentProtocolUtil paymentProtocolUtil) {
    this.paymentProtocolUtil = paymentProtocolUtil;
  }

  /**
   * The transfer with this id, as the server has it now. A failed fetch throws.
   */
  public PaymentTransaction fetchTransaction(String transferId) {
    return Futures.getUnchecked(paymentProtocolUtil.fetchPaymentTransaction(
        transferId, DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA));
  }

  /**
   * The user's payment methods (cards). A failed fetch throws.
   */
  public FetchPaymentCardsResult fetchPaymentMethods() {
    return Futures.getUnchecked(paymentProtocolUtil.fetchPaymentCards());
  }
}
