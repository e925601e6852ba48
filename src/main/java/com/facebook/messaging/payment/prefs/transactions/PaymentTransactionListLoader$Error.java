/*
 * Wraps the ServiceException of a failed load so that it can be passed on as the loader's error
 * value.
 */
package com.facebook.messaging.payment.prefs.transactions;

import com.facebook.fbservice.service.ServiceException;

/**
 * Why a load of PaymentTransactionListLoader failed.
 */
public class PaymentTransactionListLoader$Error {
  public final ServiceException exception;

  public PaymentTransactionListLoader$Error(ServiceException exception) {
    this.exception = exception;
  }

  @Override
  public String toString() {
    // String.valueOf gives "null" for a null exception instead of throwing.
    return String.valueOf(exception);
  }
}
