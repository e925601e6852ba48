package com.facebook.messaging.payment.model;

import com.google.common.base.Optional;

/**
 * The user's payment PIN as the server knows it: only its id, never the digits.
 * {@link #EMPTY} stands for "no PIN set".
 */
public class PaymentPin {
  public static final PaymentPin EMPTY = new PaymentPin(null);

  private final Long pinId;

  public PaymentPin(Long pinId) {
    this.pinId = pinId;
  }

  public Optional<Long> getPinId() {
    return Optional.fromNullable(pinId);
  }
}
