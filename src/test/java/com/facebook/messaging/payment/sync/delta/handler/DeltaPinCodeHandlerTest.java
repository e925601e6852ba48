/*
 * Builds an injector whose only module binds PaymentsDatabaseSupplier to its auto-provider.
 * DbPaymentsPropertyUtil and DeltaPinCodeHandler are both taken from that injector. The receiver
 * reads PIN_ID when each ACTION_PAYMENT_PIN_UPDATED broadcast arrives, so the list records the
 * stored value as the screens would see it. handle calls only handleDelta, not applyResult, and
 * then idles the main looper so pending broadcasts are delivered.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentsBroadcaster;
import com.facebook.messaging.payment.database.DbPaymentsProperties;
import com.facebook.messaging.payment.database.DbPaymentsPropertyUtil;
import com.facebook.messaging.payment.database.PaymentsDatabaseSupplier;
import com.facebook.messaging.payment.database.PaymentsDatabaseSupplierAutoProvider;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPinCode;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A pin-code delta stores the pin id it carries in the payments database and tells the payment
 * screens; a delta without an id clears the stored pin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeltaPinCodeHandlerTest {
  /** The payments database binding of PaymentModule (the rest of that module needs far more). */
  static class PaymentsDatabaseModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      bind(PaymentsDatabaseSupplier.class).toProvider(new PaymentsDatabaseSupplierAutoProvider());
    }
  }

  /**
   * One entry per delivered broadcast, holding the PIN_ID stored at delivery time.
   */
  private final List<String> pinsSeenByReceiver = new ArrayList<String>();
  private FbInjector injector;
  private DbPaymentsPropertyUtil properties;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(), new PaymentsDatabaseModule());
    properties = DbPaymentsPropertyUtil.getInstance(injector);
    LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The property is read when the broadcast arrives, after the looper idle in handle, not
        // when it was sent.
        pinsSeenByReceiver.add(properties.getString(DbPaymentsProperties.PIN_ID));
      }
    }, new IntentFilter(PaymentsBroadcaster.ACTION_PAYMENT_PIN_UPDATED));
  }

  /**
   * pinFbId is a boxed Long so a test can build a delta with no id. Each call takes its own
   * sequence id, 10 and then 11.
   */
  private Bundle handle(Long pinFbId, long sequenceId) {
    DeltaPaymentWrapper wrapper =
        new DeltaPaymentWrapper(DeltaPaymentWrapper.DELTA_PIN_CODE, new DeltaPinCode(pinFbId));
    // The handler is fetched from the injector on every call. The null first argument is passed as
    // is.
    Bundle result = DeltaPinCodeHandler.getInstance(injector).handleDelta(
        null, new DeltaWithSequenceId<DeltaPaymentWrapper>(wrapper, sequenceId));
    shadowOf(Looper.getMainLooper()).idle();
    return result;
  }

  @Test
  public void pinDeltaIsStoredThenBroadcast() {
    Bundle result = handle(77L, 10);

    // The long 77 is stored as the string "77".
    assertEquals("77", properties.getString(DbPaymentsProperties.PIN_ID));
    // Exactly one broadcast, and by then "77" was stored.
    assertEquals(ImmutableList.of("77"), pinsSeenByReceiver);
    // Only the key's presence is checked, not its value.
    assertTrue(result.containsKey("newPaymentsResult"));
  }

  @Test
  public void deltaWithoutPinIdClearsThePin() {
    handle(77L, 10);
    // A delta with a null id and the next sequence id, 11, comes after the stored 77.
    handle(null, 11);

    assertNull(properties.getString(DbPaymentsProperties.PIN_ID));
    // The clearing delta also broadcasts, so two entries. The content of the second entry is not
    // checked.
    assertEquals(2, pinsSeenByReceiver.size());
  }
}
