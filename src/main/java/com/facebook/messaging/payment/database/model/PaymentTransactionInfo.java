package com.facebook.messaging.payment.database.model;

import com.facebook.messaging.payment.model.PaymentTransaction;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * What the payments cache keeps of a transaction: its numeric id and, when the transaction is
 * also known under a second id, that id as text.
 */
@Immutable
public class PaymentTransactionInfo {
  private final long id;
  @Nullable private final String secondaryId;

  public PaymentTransactionInfo(long id, @Nullable String secondaryId) {
    this.id = id;
    this.secondaryId = secondaryId;
  }

  /** The info of a fetched transaction, whose id is the numeric id as text; it has no other id. */
  public static PaymentTransactionInfo fromTransaction(PaymentTransaction transaction) {
    return new PaymentTransactionInfo(Long.parseLong(transaction.getId()), null);
  }

  public long getId() {
    return id;
  }

  @Nullable
  public String getSecondaryId() {
    return secondaryId;
  }
}
