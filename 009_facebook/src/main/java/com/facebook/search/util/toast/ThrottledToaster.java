/*
 * Shows toasts through a Toaster but drops any request that arrives within the throttle interval
 * of the last toast actually shown, timed with an injected Clock. The interval stays 0 until
 * setDefaultThrottleInterval sets it to 15000 ms. Each instance keeps its own last-shown time.
 */
package com.facebook.search.util.toast;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

import javax.inject.Inject;

public class ThrottledToaster {

  private final Toaster toaster;
  private final Clock clock;
  private long lastToastTimeMs = 0;
  private long throttleIntervalMs;

  @Inject
  public ThrottledToaster(Toaster toaster, Clock clock) {
    this.toaster = toaster;
    this.clock = clock;
  }

  public static ThrottledToaster getInstance(InjectorLike injector) {
    return ThrottledToaster.create(injector);
  }

  private static ThrottledToaster create(InjectorLike injector) {
      return new ThrottledToaster(Toaster.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector));
  }

  public final void setDefaultThrottleInterval() {
    this.throttleIntervalMs = 15000;
  }

  public final void showThrottled(ToastBuilder toastBuilder) {
    long toastTime = clock.now();
    // The gap must be strictly greater than the interval. With 15000 ms and a last toast at 1000,
    // a call at 16000 is dropped and one at 16001 shows. Dropped calls leave lastToastTimeMs
    // unchanged.
    if (toastTime - lastToastTimeMs > throttleIntervalMs) {
      toaster.show(toastBuilder);
      lastToastTimeMs = toastTime;
    }
  }
}
