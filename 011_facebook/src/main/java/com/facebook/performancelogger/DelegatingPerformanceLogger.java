/*
 * Forwards every PerformanceLogger call to DefaultPerformanceLogger only while performance logging
 * is enabled, and answers false to the isActive queries otherwise. The enable decision is cached
 * in a three-state flag that starts UNSET and is resolved once shared preferences are initialized,
 * from the analytics "perf" setting with false as its default. Until that happens, calls pass
 * through. PerformanceLoggerConfig's always-enabled switch overrides the cached flag in either
 * direction.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.common.util.TriState;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This PerformanceLogger delegates logging to DefaultPerformanceLogger.
 * Each logging function checks whether logging is enabled before delegating.
 */
@Singleton
public class DelegatingPerformanceLogger implements PerformanceLogger {

  private final AnalyticsConfig analyticsConfig;
  private final FbSharedPreferences prefs;
  private final DefaultPerformanceLogger defaultLogger;
  /**
   * Consulted on every call, so an always-enabled config keeps forwarding even after "perf"
   * resolves to off.
   */
  private final PerformanceLoggerConfig loggerConfig;

  /**
   * Written only while it is UNSET, so once it is resolved to YES or NO it is never re-read, and
   * later changes to the "perf" setting do not reach this singleton.
   */
  private TriState loggingState = TriState.UNSET;

  /**
   * All four collaborators are supplied by injection, normally through
   * DelegatingPerformanceLoggerAutoProvider.
   */
  @Inject
  public DelegatingPerformanceLogger(
      AnalyticsConfig analyticsConfig,
      FbSharedPreferences prefs,
      DefaultPerformanceLogger defaultLogger,
      PerformanceLoggerConfig loggerConfig) {
    this.analyticsConfig = analyticsConfig;
    this.prefs = prefs;
    this.defaultLogger = defaultLogger;
    this.loggerConfig = loggerConfig;
  }

  @Override
  public void flush() {
    // Every void method below has this same shape: it checks the gate and then delegates with the
    // arguments unchanged, so a disabled logger silently drops the call.
    if (isLoggingEnabled()) {
      defaultLogger.flush();
    }
  }

  @Override
  public void recordTime(long totalTime) {
    if (isLoggingEnabled()) {
      defaultLogger.recordTime(totalTime);
    }
  }

  @Override
  public void markPoint(String instanceKey) {
    if (isLoggingEnabled()) {
      defaultLogger.markPoint(instanceKey);
    }
  }

  @Override
  public void addData(String dataName, String dataValue) {
    if (isLoggingEnabled()) {
      defaultLogger.addData(dataName, dataValue);
    }
  }

  @Override
  public void failAction(String instanceKey) {
    if (isLoggingEnabled()) {
      defaultLogger.failAction(instanceKey);
    }
  }

  @Override
  public void addValue(String valueName, double value) {
    if (isLoggingEnabled()) {
      defaultLogger.addValue(valueName, value);
    }
  }

  @Override
  public void addTimedTag(String key, String tag, long timestamp) {
    if (isLoggingEnabled()) {
      defaultLogger.addTimedTag(key, tag, timestamp);
    }
  }

  @Override
  public void addAnnotation(String instanceKey, String annotationName) {
    if (isLoggingEnabled()) {
      defaultLogger.addAnnotation(instanceKey, annotationName);
    }
  }

  @Override
  public void stopAction(String instanceKey) {
    if (isLoggingEnabled()) {
      defaultLogger.stopAction(instanceKey);
    }
  }

  @Override
  public void stopMarker(MarkerConfig markerConfig) {
    if (isLoggingEnabled()) {
      defaultLogger.stopMarker(markerConfig);
    }
  }

  @Override
  public void addFlag(String flagName, boolean flagVal) {
    if (isLoggingEnabled()) {
      defaultLogger.addFlag(flagName, flagVal);
    }
  }

  @Override
  public void startTimedPoint(String key, String name, long timestamp) {
    if (isLoggingEnabled()) {
      defaultLogger.startTimedPoint(key, name, timestamp);
    }
  }

  @Override
  public void addTag(String instanceKey, String tag) {
    if (isLoggingEnabled()) {
      defaultLogger.addTag(instanceKey, tag);
    }
  }

  @Override
  public void startAction(String instanceKey) {
    if (isLoggingEnabled()) {
      defaultLogger.startAction(instanceKey);
    }
  }

  @Override
  public void updateMarker(MarkerConfig markerConfig, boolean withTimestamp) {
    if (isLoggingEnabled()) {
      defaultLogger.updateMarker(markerConfig, withTimestamp);
    }
  }

  @Override
  public void startMarker(MarkerConfig markerConfig) {
    if (isLoggingEnabled()) {
      defaultLogger.startMarker(markerConfig);
    }
  }

  @Override
  public void addTimedAnnotation(String key, String annotationName, long timestamp) {
    if (isLoggingEnabled()) {
      defaultLogger.addTimedAnnotation(key, annotationName, timestamp);
    }
  }

  @Override
  public void cancelAction(String instanceKey) {
    if (isLoggingEnabled()) {
      defaultLogger.cancelAction(instanceKey);
    }
  }

  @Override
  public void cancelMarker(MarkerConfig markerConfig) {
    if (isLoggingEnabled()) {
      defaultLogger.cancelMarker(markerConfig);
    }
  }

  @Override
  public void markEvent(String markerName, MarkerType markerType) {
    if (isLoggingEnabled()) {
      defaultLogger.markEvent(markerName, markerType);
    }
  }

  /**
   * The queries report inactive when logging is off, so callers that test before doing extra work
   * skip that work too.
   */
  @Override
  public boolean isActiveFor(String action, String subAction) {
    if (!isLoggingEnabled()) {
      return false;
    }
    return defaultLogger.isActiveFor(action, subAction);
  }

  @Override
  public boolean isMarkerActive(MarkerConfig markerConfig) {
    if (!isLoggingEnabled()) {
      return false;
    }
    return defaultLogger.isMarkerActive(markerConfig);
  }

  @Override
  public void failMarker(MarkerConfig markerConfig) {
    if (isLoggingEnabled()) {
      defaultLogger.failMarker(markerConfig);
    }
  }

  @Override
  public boolean isActive(String action) {
    if (!isLoggingEnabled()) {
      return false;
    }
    return defaultLogger.isActive(action);
  }

  private boolean isLoggingEnabled() {
    // The "perf" setting is read once preferences are ready; while unset, logging stays on.
    if (loggingState == TriState.UNSET && prefs.isInitialized()) {
      // Passes false as the fallback argument to shouldLog, and the returned boolean becomes YES
      // or NO, leaving UNSET for good.
      loggingState = TriState.valueOf(analyticsConfig.shouldLog("perf", false));
    }

    // Only a resolved NO disables logging. For example, with always-enabled false and preferences
    // not yet ready, the state is UNSET and calls go through. Once preferences are ready and
    // "perf" is off, the state is NO and calls are dropped. With always-enabled true, calls always
    // go through.
    return loggerConfig.isAlwaysEnabled()
        || loggingState == TriState.YES
        || loggingState == TriState.UNSET;
  }
}
