package com.facebook.messaging.payment.database.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.database.DbPaymentsProperties;
import com.facebook.messaging.payment.database.DbPaymentsPropertyUtil;
import com.facebook.messaging.payment.model.PaymentPin;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Keeps the user's PIN, as a sync delta reports it, in the payments database: its id, or no value
 * for {@link PaymentPin#EMPTY} (no PIN set).
 */
public class DbInsertPaymentPinHandler {
  private final DbPaymentsPropertyUtil propertyUtil;

  public static DbInsertPaymentPinHandler getInstance(InjectorLike injector) {
    return new DbInsertPaymentPinHandler(DbPaymentsPropertyUtil.getInstance(injector));
  }

  @Inject
  public DbInsertPaymentPinHandler(DbPaymentsPropertyUtil propertyUtil) {
    this.propertyUtil = propertyUtil;
  }

  public void insertPaymentPin(PaymentPin paymentPin) {
    Optional<Long> pinId = paymentPin.getPinId();
    propertyUtil.putString(
        DbPaymentsProperties.PIN_ID, pinId.isPresent() ? Long.toString(pinId.get()) : null);
  }
}
