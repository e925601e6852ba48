package com.facebook.messaging.payment.method.input;

/**
 * The card network a card number belongs to, told by its leading digits.
 */
public enum PaymentMethodInputFormattingUtils$CardType {
  VISA,
  MASTER_CARD,
  AMEX,
  DISCOVER,
  JCB,
  UNKNOWN
}
