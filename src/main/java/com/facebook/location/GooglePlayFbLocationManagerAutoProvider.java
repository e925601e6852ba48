/*
 * Builds the manager from this injector. The status util, the system clock, the non-UI-thread
 * executor (used as its scheduler) and the performance logger are passed as instances, while the
 * UI-thread executor is passed as a provider.
 */
package com.facebook.location;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;

public final class GooglePlayFbLocationManagerAutoProvider extends AbstractProvider<GooglePlayFbLocationManager> {
  @Override
  public GooglePlayFbLocationManager get() {
    // A new manager is built on each get().
    return new GooglePlayFbLocationManager(
        FbLocationStatusUtil.getInstance(this),
        SystemClockMethodAutoProvider.getInstance(this),
        FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.getInstance(this),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getProvider(this),
        PerformanceLoggerMethodAutoProvider.getInstance(this));
  }
}
