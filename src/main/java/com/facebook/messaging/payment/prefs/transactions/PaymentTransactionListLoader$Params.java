/*
 * Describes one load by its load type alone. The constructor is private, so instances come only
 * from forInitialLoad or forNextPage, and no other load type can be paired with them.
 */
package com.facebook.messaging.payment.prefs.transactions;

import com.google.common.base.MoreObjects;

/**
 * The parameters of one load of PaymentTransactionListLoader.
 */
public class PaymentTransactionListLoader$Params {
  public final PaymentTransactionListLoader$LoadType loadType;

  private PaymentTransactionListLoader$Params(PaymentTransactionListLoader$LoadType loadType) {
    this.loadType = loadType;
  }

  /**
   * Asks for the first page of the list.
   */
  public static PaymentTransactionListLoader$Params forInitialLoad() {
    return new PaymentTransactionListLoader$Params(
        PaymentTransactionListLoader$LoadType.TRANSACTION_LIST);
  }

  /**
   * Asks for the page after those already loaded.
   */
  public static PaymentTransactionListLoader$Params forNextPage() {
    return new PaymentTransactionListLoader$Params(
        PaymentTransactionListLoader$LoadType.MORE_TRANSACTIONS);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("loadType", loadType).toString();
  }
}
