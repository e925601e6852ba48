package com.facebook.orca.threadview;

import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

/**
 * The payment a message row shows: its transaction and, once fetched, the viewer's cards.
 */
public class RowMessageItem$PaymentInfo {
  public final PaymentTransaction transaction;
  public final Optional<ImmutableList<PaymentCard>> paymentCards;

  public RowMessageItem$PaymentInfo(
      PaymentTransaction transaction, Optional<ImmutableList<PaymentCard>> paymentCards) {
    this.transaction = transaction;
    this.paymentCards = paymentCards;
  }
}
