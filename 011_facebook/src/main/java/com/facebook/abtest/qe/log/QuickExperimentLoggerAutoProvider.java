/*
 * Builds a new QuickExperimentLogger on each get, passing the clock, analytics logger and service
 * operation factory taken from the injector.
 */
package com.facebook.abtest.qe.log;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

public final class QuickExperimentLoggerAutoProvider extends AbstractProvider<QuickExperimentLogger> {
  @Override
  public QuickExperimentLogger get() {
    return newQuickExperimentLogger();
  }

  public QuickExperimentLogger newQuickExperimentLogger() {
    return new QuickExperimentLogger(
      getInstance(Clock.class),
      getInstance(AnalyticsLogger.class),
      getInstance(BlueServiceOperationFactory.class));
  }
}
