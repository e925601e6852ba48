/*
 * Contract for timing operations. Timed work can be named either by a string action key or by a
 * MarkerConfig, with parallel start, stop, cancel and fail calls for each form. Points, tags,
 * annotations, flags, values and data attach extra detail to the work. The isActive queries let
 * callers check whether tracking is on before doing extra work.
 */
package com.facebook.performancelogger;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * This defines an interface for logging the time being spent on certain operations.
 */
public interface PerformanceLogger {
  /**
   * This preference key, under SharedPrefKeys.ROOT, is declared on the interface so that any
   * implementation or caller can read it.
   */
  public static final PrefKey logcatPrefKey = SharedPrefKeys.ROOT.extend("perfmarker_to_logcat");

  public void flush();

  public void recordTime(long totalTime);

  /**
   * DelegatingPerformanceLogger names this boolean withTimestamp and passes it through unchanged.
   */
  public void updateMarker(MarkerConfig markerConfig, boolean relative);

  public void addValue(String key, double value);

  public void markEvent(String markerName, MarkerType markerType);

  public void startTimedPoint(String actionName, String pointName, long timestamp);

  public void addFlag(String key, boolean flag);

  public boolean isMarkerActive(MarkerConfig markerConfig);

  public boolean isActive(String actionName);

  public boolean isActiveFor(String actionName, String targetName);

  /**
   * The MarkerConfig overloads from here on mirror the string-keyed action methods.
   */
  public void startMarker(MarkerConfig markerConfig);

  public void startAction(String actionName);

  public void addTag(String key, String tag);

  public void addTimedTag(String key, String tag, long timestamp);

  public void stopMarker(MarkerConfig markerConfig);

  public void stopAction(String actionName);

  public void addAnnotation(String actionName, String value);

  public void addTimedAnnotation(String actionName, String value, long timestamp);

  public void cancelMarker(MarkerConfig markerConfig);

  public void cancelAction(String actionName);

  public void addData(String key, String value);

  public void failMarker(MarkerConfig markerConfig);

  public void failAction(String actionName);

  public void markPoint(String pointName);
}
