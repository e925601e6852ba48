package com.facebook.location;

import com.facebook.common.executors.ForLightweightTaskHandlerThread;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.time.Clock;
import com.facebook.performancelogger.PerformanceLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Stand-in for the location manager on Google Play services' fused location source, which is a
 * device service this build doesn't have: every request ends with LOCATION_UNAVAILABLE. The app
 * only picks it where {@link GooglePlayServicesUtil} finds Play services installed.
 */
public class GooglePlayFbLocationManager extends BaseFbLocationManager {
  @Inject
  public GooglePlayFbLocationManager(
      FbLocationStatusUtil statusUtil,
      Clock clock,
      @ForLightweightTaskHandlerThread ScheduledExecutorService scheduler,
      @ForUiThread Provider<? extends ExecutorService> uiExecutorProvider,
      PerformanceLogger perfLogger) {
    super(statusUtil, clock, scheduler, uiExecutorProvider::get, perfLogger);
  }

  @Override
  protected void doStart(FbLocationManagerParams params) {
    handleError(new FbLocationManagerException(
        FbLocationManagerException.Type.LOCATION_UNAVAILABLE));
  }

  @Override
  protected void doStop() {
  }
}
