package com.facebook.messaging.payment.protocol;

/**
 * The names of the payment operations that go through the blue service.
 */
public final class PaymentOperationTypes {
  /**
   * Whether the user may send money to a receiver (FetchP2PSendEligibilityParams).
   */
  public static final String FETCH_P2P_SEND_ELIGIBILITY = "fetch_p2p_send_eligibility";

  /**
   * The card a transaction was paid from or deposited to (FetchTransactionPaymentCardParams).
   */
  public static final String FETCH_TRANSACTION_PAYMENT_CARD = "fetch_transaction_payment_card";

  private PaymentOperationTypes() {
  }
}
