/*
 * Gets the handler and the PaymentCardCache from the same module-less injector. setUp seeds the
 * cache with cards 1 and 2 and counts ACTION_PAYMENT_CARD_UPDATED broadcasts. handle wraps a
 * payload under a DeltaPaymentWrapper field id, runs handleDelta and then applyResult, and idles
 * the main looper so the count is current. The assertions hold only if getInstance gives the
 * handler the same cache object the test reads.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentsBroadcaster;
import com.facebook.messaging.payment.cache.PaymentCardCache;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentMethodRemoved;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentMethodUpdated;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPinCode;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A removed card leaves the user's card cache; an updated card makes the cached cards stale, so
 * they are dropped; the payment screens are told either way. Other deltas are not this handler's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeltaPaymentMethodHandlerTest {
  /**
   * Only the number of card broadcasts matters, so the receiver keeps no intents.
   */
  private int broadcasts;
  private DeltaPaymentMethodHandler handler;
  private PaymentCardCache cards;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector =
        FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of());
    handler = DeltaPaymentMethodHandler.getInstance(injector);
    cards = PaymentCardCache.getInstance(injector);
    // Two cards, so a removal leaves one card whose id can be checked.
    cards.setCards(ImmutableList.of(card(1), card(2)));
    LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        broadcasts++;
      }
    }, new IntentFilter(PaymentsBroadcaster.ACTION_PAYMENT_CARD_UPDATED));
  }

  private static PaymentCard card(long id) {
    // The second constructor argument is 100 plus the id, so card 1 gets 101. All other fields are
    // the same for every card.
    return new PaymentCard(id, 100 + id, "Visa", "1234", 12, 2030, null, true, false);
  }

  /**
   * setField picks the wrapper's union member, and it must match the payload's type.
   */
  private void handle(int setField, Object delta) {
    DeltaWithSequenceId<DeltaPaymentWrapper> wrapped = new DeltaWithSequenceId<DeltaPaymentWrapper>(
        new DeltaPaymentWrapper(setField, delta), 3);
    // handleDelta's Bundle is passed to applyResult for the same wrapped delta.
    Bundle result = handler.handleDelta(null, wrapped);
    handler.applyResult(result, wrapped);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void removedCardLeavesTheCache() {
    handle(DeltaPaymentWrapper.DELTA_PAYMENT_METHOD_REMOVED, new DeltaPaymentMethodRemoved(1L));

    // Removing id 1 from [1, 2] leaves one card.
    assertEquals(1, cards.getCards().size());
    // The card that remains is 2.
    assertEquals(2L, cards.getCards().get(0).getId());
    assertEquals(1, broadcasts);
  }

  @Test
  public void updatedCardDropsTheCachedCardsAndOtherDeltasAreRefused() {
    handle(DeltaPaymentWrapper.DELTA_PAYMENT_METHOD_UPDATED, new DeltaPaymentMethodUpdated(2L));

    // An update to card 2 empties the whole cache, not only card 2.
    assertTrue(cards.getCards().isEmpty());
    assertEquals(1, broadcasts);
    try {
      // A pin delta passed to this handler throws IllegalArgumentException from inside handle.
      handle(DeltaPaymentWrapper.DELTA_PIN_CODE, new DeltaPinCode(5L));
      fail("a pin delta is not a payment method delta");
    } catch (IllegalArgumentException expected) {
      // The count stays at 1, so the refused delta sent no broadcast.
      assertEquals(1, broadcasts);
    }
  }
}
