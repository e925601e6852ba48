/*
 * Injector provider that builds a PaymentsDatabaseSupplier from the injector's Context; each get
 * call here creates a new supplier.
 */
package com.facebook.messaging.payment.database;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class PaymentsDatabaseSupplierAutoProvider
    extends AbstractProvider<PaymentsDatabaseSupplier> {
  @Override
  public PaymentsDatabaseSupplier get() {
    return new PaymentsDatabaseSupplier(getInstance(Context.class));
  }
}
