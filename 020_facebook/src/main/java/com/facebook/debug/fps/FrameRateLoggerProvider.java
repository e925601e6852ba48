/*
 * Assisted-injection provider that builds a FrameRateLogger from injector-supplied config, default
 * executor, analytics logger and FPSController, plus the caller's action name and optional extra.
 */
package com.facebook.debug.fps;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.base.Optional;

import java.util.concurrent.ExecutorService;

public class FrameRateLoggerProvider extends AbstractAssistedProvider<FrameRateLogger> {

  public FrameRateLogger createLogger(String s, Optional<String> optional) {
    // A null s makes the FrameRateLogger constructor throw NullPointerException through
    // Preconditions.checkNotNull.
    return new FrameRateLogger(
        getInstance(AnalyticsConfig.class), (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this), (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(this), FPSController.getInstance(this), s, optional);
  }

}
