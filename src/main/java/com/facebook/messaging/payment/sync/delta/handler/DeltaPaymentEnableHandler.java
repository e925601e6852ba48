/*
 * Nothing is fetched ahead of time for this delta, so createBundle returns an empty bundle. All
 * the work happens in applyResult, based on the delta's boxed enabled flag. False stores the
 * current time under the override key, true removes that key, and an unset flag changes nothing.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import android.os.Bundle;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClock;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.sync.PaymentsSyncPrefKeys;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentEnable;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.sync.delta.DeltaWithSequenceId;

import javax.inject.Inject;

/**
 * Handles the payments enable delta. Payments turned off for the user turn the payments sync
 * protocol off until the gatekeepers are next fetched (the override that
 * IsP2pPaymentsSyncProtocolEnabledProvider reads; the sync initialization listens to its key);
 * turned on again, the override is dropped.
 */
public class DeltaPaymentEnableHandler extends PaymentsDeltaHandler {
  /**
   * Holds the override key that this handler writes and removes.
   */
  private final FbSharedPreferences fbSharedPreferences;
  private final Clock clock;

  public static DeltaPaymentEnableHandler getInstance(InjectorLike injector) {
    return new DeltaPaymentEnableHandler(
        FbSharedPreferencesImpl.getInstance(injector), SystemClock.get());
  }

  public static Lazy<DeltaPaymentEnableHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaPaymentEnableHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentEnableHandler__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DeltaPaymentEnableHandler(FbSharedPreferences fbSharedPreferences, Clock clock) {
    this.fbSharedPreferences = fbSharedPreferences;
    this.clock = clock;
  }

  /**
   * This delta needs nothing fetched or stored before it is applied.
   */
  @Override
  protected Bundle createBundle(DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
    return new Bundle();
  }

  @Override
  public void applyResult(Bundle result, DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
    DeltaPaymentEnable paymentEnable = delta.delta.getDeltaPaymentEnable();
    // Comparing against Boolean.FALSE and Boolean.TRUE copes with an unset flag, which matches
    // neither branch and leaves the preference as it was.
    if (Boolean.FALSE.equals(paymentEnable.enabled)) {
      // The value is the time from clock.now() at which payments were turned off. A second off
      // delta overwrites it with the later time.
      fbSharedPreferences.edit()
          .putLong(PaymentsSyncPrefKeys.gkOverrideOffMsKey, clock.now())
          .commit();
    } else if (Boolean.TRUE.equals(paymentEnable.enabled)) {
      // Removing a key that is already absent changes nothing, so repeated on deltas have no
      // further effect.
      fbSharedPreferences.edit().remove(PaymentsSyncPrefKeys.gkOverrideOffMsKey).commit();
    }
  }
}
