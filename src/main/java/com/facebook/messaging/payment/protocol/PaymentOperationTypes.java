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

  public static final String FETCH_PAYMENT_CARDS = "fetch_payment_cards";
  public static final String ADD_PAYMENT_CARD = "add_payment_card";
  public static final String EDIT_PAYMENT_CARD = "edit_payment_card";
  public static final String DELETE_PAYMENT_CARD = "delete_payment_card";
  public static final String SET_PRIMARY_PAYMENT_CARD = "set_primary_payment_card";
  public static final String FETCH_PAYMENT_PIN = "fetch_payment_pin";
  public static final String SET_PAYMENT_PIN = "set_payment_pin";
  public static final String CHANGE_PAYMENT_PIN = "change_payment_pin";
  public static final String DELETE_PAYMENT_PIN = "delete_payment_pin";
  public static final String CHECK_PAYMENT_PIN = "check_payment_pin";

  /**
   * The user's primary email address, which payment receipts go to (no parameters).
   */
  public static final String FETCH_PRIMARY_EMAIL_ADDRESS = "fetch_primary_email_address";

  public static final String FETCH_PAYMENT_TRANSACTION = "fetch_payment_transaction";
  public static final String FETCH_PAYMENT_TRANSACTIONS = "fetch_payment_transactions";
  public static final String VERIFY_PAYMENT_CARD = "verify_payment_card";

  /**
   * The recipient turns down a pending payment (transactionId, senderId).
   */
  public static final String DECLINE_PAYMENT = "decline_payment";

  private PaymentOperationTypes() {
  }
}
