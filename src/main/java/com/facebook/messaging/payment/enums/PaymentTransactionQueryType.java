package com.facebook.messaging.payment.enums;

/**
 * Which of the user's payment transactions a list shows: all of them, those the user sent, or
 * those the user received.
 */
public enum PaymentTransactionQueryType {
  ALL,
  OUTGOING,
  INCOMING
}
