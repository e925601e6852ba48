package com.facebook.messaging.payment.sync.delta.handler;

import android.os.Bundle;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.PaymentsBroadcaster;
import com.facebook.messaging.payment.cache.PaymentCardCache;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.delta.DeltaWithSequenceId;

import javax.inject.Inject;

/**
 * Handles the payment method deltas (a card updated, removed or made primary). The deltas carry
 * only the card's id and no payment method is stored in the database, so the work is done when
 * the result is applied: a removed card leaves the card cache; after an update or a new primary
 * card the cached cards are stale and are dropped, to be fetched again. The payment screens are
 * told either way.
 */
public class DeltaPaymentMethodHandler extends PaymentsDeltaHandler {
  private static final String PAYMENT_METHOD_ID = "paymentMethodId";

  private final PaymentCardCache paymentCardCache;
  private final PaymentsBroadcaster broadcaster;

  public static DeltaPaymentMethodHandler getInstance(InjectorLike injector) {
    return new DeltaPaymentMethodHandler(
        PaymentCardCache.getInstance(injector), PaymentsBroadcaster.getInstance(injector));
  }

  public static Lazy<DeltaPaymentMethodHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaPaymentMethodHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentMethodHandler__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DeltaPaymentMethodHandler(
      PaymentCardCache paymentCardCache, PaymentsBroadcaster broadcaster) {
    this.paymentCardCache = paymentCardCache;
    this.broadcaster = broadcaster;
  }

  @Override
  protected Bundle createBundle(DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
    Long paymentMethodId = getPaymentMethodId(delta.delta);
    Bundle bundle = new Bundle();
    if (paymentMethodId != null) {
      bundle.putLong(PAYMENT_METHOD_ID, paymentMethodId);
    }
    return bundle;
  }

  @Override
  public void applyResult(Bundle result, DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
    if (delta.delta.getSetField() == DeltaPaymentWrapper.DELTA_PAYMENT_METHOD_REMOVED
        && result.containsKey(PAYMENT_METHOD_ID)) {
      paymentCardCache.removeCard(result.getLong(PAYMENT_METHOD_ID));
    } else {
      paymentCardCache.clearAllCards();
    }
    broadcaster.notifyPaymentCardsChanged();
  }

  private static Long getPaymentMethodId(DeltaPaymentWrapper wrapper) {
    switch (wrapper.getSetField()) {
      case DeltaPaymentWrapper.DELTA_PAYMENT_METHOD_UPDATED:
        return wrapper.getDeltaPaymentMethodUpdated().paymentMethodId;
      case DeltaPaymentWrapper.DELTA_PAYMENT_METHOD_REMOVED:
        return wrapper.getDeltaPaymentMethodRemoved().paymentMethodId;
      case DeltaPaymentWrapper.DELTA_PAYMENT_METHOD_PRIMARY:
        return wrapper.getDeltaPaymentMethodPrimary().paymentMethodId;
      default:
        throw new IllegalArgumentException(
            "Not a payment method delta: " + wrapper.getSetField());
    }
  }
}
