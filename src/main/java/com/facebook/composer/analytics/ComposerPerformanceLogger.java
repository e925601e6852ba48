package com.facebook.composer.analytics;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.inject.Inject;

/**
 * Times the composer's launch: from the tap that opens it (or the activity's start) until its
 * text box is ready.
 */
public class ComposerPerformanceLogger {
  static final String COMPOSER_LAUNCH = "ComposerLaunch";
  static final String COMPOSER_LAUNCH_COLD = "ComposerLaunchCold";

  private final PerformanceLogger performanceLogger;

  @Inject
  public ComposerPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public static ComposerPerformanceLogger getInstance(InjectorLike injector) {
    return new ComposerPerformanceLogger(injector.getInstance(PerformanceLogger.class));
  }

  /** The user asked for the composer. */
  public void markLaunchStarted() {
    performanceLogger.startAction(COMPOSER_LAUNCH);
  }

  /** The composer activity starts; the first start in the process is a cold one. */
  public void beginComposerLaunch(boolean launchedBefore) {
    if (!performanceLogger.isActive(COMPOSER_LAUNCH)) {
      performanceLogger.startAction(COMPOSER_LAUNCH);
    }
    if (!launchedBefore) {
      performanceLogger.startAction(COMPOSER_LAUNCH_COLD);
    }
  }

  public void markTextReady() {
    stopIfActive(COMPOSER_LAUNCH);
    stopIfActive(COMPOSER_LAUNCH_COLD);
  }

  /** Left before the text was ready: the launch is not counted. */
  public void onActivityPause() {
    if (performanceLogger.isActive(COMPOSER_LAUNCH)) {
      performanceLogger.cancelAction(COMPOSER_LAUNCH);
    }
    if (performanceLogger.isActive(COMPOSER_LAUNCH_COLD)) {
      performanceLogger.cancelAction(COMPOSER_LAUNCH_COLD);
    }
  }

  private void stopIfActive(String action) {
    if (performanceLogger.isActive(action)) {
      performanceLogger.stopAction(action);
    }
  }
}
