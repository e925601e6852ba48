package com.facebook.messaging.payment.model;

/**
 * Where a transfer stands. The int value is the status number the sync deltas carry
 * ({@link #fromInt}).
 */
public enum PaymentTransaction$TransferStatus {
  UNKNOWN(0),
  PENDING_SENDER_INITED(1),
  PENDING_SENDER_VERIFICATION(2),
  PENDING_SENDER_VERIFICATION_PROCESSING(3),
  PENDING_SENDER_MANUAL_REVIEW(4),
  PENDING_RECIPIENT_NUX(5),
  PENDING_RECIPIENT_VERIFICATION(6),
  PENDING_RECIPIENT_VERIFICATION_PROCESSING(7),
  PENDING_RECIPIENT_MANUAL_REVIEW(8),
  PENDING_RECIPIENT_PROCESSING(9),
  PENDING_PUSH_FAIL(10),
  INTERMEDIATE_PROCESSING(11),
  COMPLETED(12),
  CANCELED_SENDER_RISK(13),
  CANCELED_RECIPIENT_RISK(14),
  CANCELED_DECLINED(15),
  CANCELED_EXPIRED(16),
  CANCELED_SAME_CARD(17),
  CANCELED_SYSTEM_FAIL(18);

  private final int value;

  PaymentTransaction$TransferStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * The status with this number; {@link #UNKNOWN} for a number no status has.
   */
  public static PaymentTransaction$TransferStatus fromInt(int value) {
    for (PaymentTransaction$TransferStatus status : values()) {
      if (status.value == value) {
        return status;
      }
    }
    return UNKNOWN;
  }
}
