/*
 * Calls PaymentModule.createPaymentQueueHandler on every get(), without caching, passing the db
 * and web service handlers, each fetched through getInstance with this provider as the injector.
 */
package com.facebook.messaging.payment;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.messaging.payment.protocol.PaymentDbServiceHandler;
import com.facebook.messaging.payment.protocol.PaymentWebServiceHandler;

public final class BlueServiceHandler_PaymentQueueMethodAutoProvider extends AbstractProvider<BlueServiceHandler> {
  public BlueServiceHandler createHandler() {
    return PaymentModule.createPaymentQueueHandler(PaymentDbServiceHandler.getInstance(this), PaymentWebServiceHandler.getInstance(this));
  }
  @Override
  public BlueServiceHandler get() {
    return createHandler();
  }
}
