/*
 * Keeps a start time per action or marker name in mStartTimes, extras (tags and annotations) per
 * name in mExtras, and global data in mData that is attached to every reported event until flush
 * clears it. A start records the time, clears old extras and reports a START event; a stop or
 * failure removes the start time and extras together and reports the duration with those extras,
 * so an action ends at most once per start. Every map is guarded by the instance lock, but the
 * analytics call itself runs outside the lock in end and report.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times actions and markers, and reports each start, stop, failure and point as a "perf" event
 * (its value the time since the start, in milliseconds). Tags, annotations, data and flags added
 * while an action runs go with the event that ends it.
 */
@Singleton
public class DefaultPerformanceLogger implements PerformanceLogger {
  private static final String FRAMEWORK = "perf_logger";
  /**
   * Created lazily by the synchronized getInstance and shared by every later caller.
   */
  private static DefaultPerformanceLogger sInstance;

  private final AnalyticsLogger mAnalyticsLogger;
  private final MonotonicClock mClock;
  /**
   * Start time in clock milliseconds for each running action or marker name; presence of a key is
   * what makes the name count as active.
   */
  private final Map<String, Long> mStartTimes = new HashMap<>();
  /**
   * Extras per action or marker name, sent with the event that ends it and discarded on start,
   * cancel, stop and failure.
   */
  private final Map<String, Map<String, String>> mExtras = new HashMap<>();
  /**
   * Global parameters added to every event reported afterwards, not tied to any action; only flush
   * removes them.
   */
  private final Map<String, String> mData = new HashMap<>();

  @Inject
  public DefaultPerformanceLogger(AnalyticsLogger analyticsLogger, MonotonicClock clock) {
    mAnalyticsLogger = analyticsLogger;
    mClock = clock;
  }

  public static synchronized DefaultPerformanceLogger getInstance(InjectorLike injector) {
    if (sInstance == null) {
      InjectorLike app = injector.getApplicationInjector();
      sInstance = new DefaultPerformanceLogger(
          AnalyticsLoggerMethodAutoProvider.getInstance(app),
          RealtimeSinceBootClockMethodAutoProvider.getInstance(app));
    }
    return sInstance;
  }

  @Override
  public synchronized void flush() {
    mStartTimes.clear();
    mExtras.clear();
    mData.clear();
  }

  @Override
  public void recordTime(long totalTime) {
    // The given total time is reported as the value as-is; nothing is subtracted from it.
    report(FRAMEWORK, MarkerType.VALUE, totalTime, mClock.now(), null, null);
  }

  @Override
  public synchronized void updateMarker(MarkerConfig markerConfig, boolean relative) {
    String key = markerConfig.getMarkerName();
    // A marker that was never started, or has already ended, is ignored.
    Long start = mStartTimes.get(key);
    if (start == null) {
      return;
    }
    long now = mClock.now();
    // With relative set the value is the time since the start, else the raw clock reading: with a
    // start of 1000 and now at 1500, relative gives 500 and absolute gives 1500.
    report(key, MarkerType.MARK, relative ? now - start : now, now,
        markerConfig.getScenario(), extrasOf(key));
  }

  @Override
  public void addValue(String key, double value) {
    report(key, MarkerType.VALUE, value, mClock.now(), null, null);
  }

  @Override
  public void markEvent(String markerName, MarkerType markerType) {
    report(markerName, markerType, 0, mClock.now(), null, null);
  }

  @Override
  public synchronized void startTimedPoint(String actionName, String pointName, long timestamp) {
    // A point is reported under "action:point" with the time since the action's start, e.g. start
    // 1000 and timestamp 1200 give 200; without a running action nothing is reported.
    Long start = mStartTimes.get(actionName);
    if (start != null) {
      report(actionName + ":" + pointName, MarkerType.MARK, timestamp - start, timestamp, null,
          null);
    }
  }

  @Override
  public synchronized void addFlag(String key, boolean flag) {
    // Stored as the string "true" or "false" in the global data, so the flag appears on every
    // later event.
    mData.put(key, String.valueOf(flag));
  }

  @Override
  public synchronized boolean isMarkerActive(MarkerConfig markerConfig) {
    return mStartTimes.containsKey(markerConfig.getMarkerName());
  }

  @Override
  public synchronized boolean isActive(String actionName) {
    return mStartTimes.containsKey(actionName);
  }

  @Override
  public synchronized boolean isActiveFor(String actionName, String targetName) {
    // True when either the combined "action:target" key or the plain action name has a start time.
    return mStartTimes.containsKey(actionName + ":" + targetName)
        || mStartTimes.containsKey(actionName);
  }

  @Override
  public synchronized void startMarker(MarkerConfig markerConfig) {
    String key = markerConfig.getMarkerName();
    // A configured start time above 0 is used as given; 0 or below means the marker starts now.
    long start = markerConfig.getStartTime() > 0 ? markerConfig.getStartTime() : mClock.now();
    mStartTimes.put(key, start);
    // Extras left from an earlier run of the same name are discarded, which also drops any tags or
    // annotations added before this start.
    mExtras.remove(key);
    report(key, MarkerType.START, 0, start, markerConfig.getScenario(), null);
  }

  @Override
  public synchronized void startAction(String actionName) {
    long now = mClock.now();
    mStartTimes.put(actionName, now);
    mExtras.remove(actionName);
    report(actionName, MarkerType.START, 0, now, null, null);
  }

  @Override
  public synchronized void addTag(String key, String tag) {
    // Only one plain tag is kept per name, so a later tag replaces an earlier one; timed tags get
    // a separate key per tag text.
    extrasFor(key).put("tag", tag);
  }

  @Override
  public synchronized void addTimedTag(String key, String tag, long timestamp) {
    extrasFor(key).put("tag:" + tag, String.valueOf(timestamp));
  }

  @Override
  public void stopMarker(MarkerConfig markerConfig) {
    // As with the start, a configured end time above 0 is used as given and anything else means
    // now.
    end(markerConfig.getMarkerName(), MarkerType.STOP,
        markerConfig.getEndTime() > 0 ? markerConfig.getEndTime() : mClock.now(),
        markerConfig.getScenario());
  }

  @Override
  public void stopAction(String actionName) {
    end(actionName, MarkerType.STOP, mClock.now(), null);
  }

  @Override
  public synchronized void addAnnotation(String actionName, String value) {
    extrasFor(actionName).put("annotation", value);
  }

  @Override
  public synchronized void addTimedAnnotation(String actionName, String value, long timestamp) {
    extrasFor(actionName).put("annotation:" + value, String.valueOf(timestamp));
  }

  @Override
  public synchronized void cancelMarker(MarkerConfig markerConfig) {
    // Cancelling drops the start time and extras without reporting anything.
    cancelAction(markerConfig.getMarkerName());
  }

  @Override
  public synchronized void cancelAction(String actionName) {
    mStartTimes.remove(actionName);
    mExtras.remove(actionName);
  }

  @Override
  public synchronized void addData(String key, String value) {
    mData.put(key, value);
  }

  @Override
  public void failMarker(MarkerConfig markerConfig) {
    end(markerConfig.getMarkerName(), MarkerType.FAILURE, mClock.now(),
        markerConfig.getScenario());
  }

  @Override
  public void failAction(String actionName) {
    end(actionName, MarkerType.FAILURE, mClock.now(), null);
  }

  @Override
  public void markPoint(String pointName) {
    report(pointName, MarkerType.MARK, 0, mClock.now(), null, null);
  }

  /**
   * The start time and extras are removed inside the lock and reported outside it, so a second
   * stop or failure of the same name finds no start and reports nothing.
   */
  private void end(String key, MarkerType type, long endTime, String scenario) {
    Long start;
    Map<String, String> extras;
    synchronized (this) {
      start = mStartTimes.remove(key);
      extras = mExtras.remove(key);
    }
    if (start != null) {
      report(key, type, endTime - start, endTime, scenario, extras);
    }
  }

  /**
   * Creates the extras map on first use; callers must already hold the instance lock.
   */
  private Map<String, String> extrasFor(String key) {
    Map<String, String> extras = mExtras.get(key);
    if (extras == null) {
      extras = new HashMap<>();
      mExtras.put(key, extras);
    }
    return extras;
  }

  /**
   * Returns a copy, or null when the name has no extras yet.
   */
  private Map<String, String> extrasOf(String key) {
    Map<String, String> extras = mExtras.get(key);
    return extras == null ? null : new HashMap<>(extras);
  }

  private void report(String key, MarkerType type, double value, long time, String scenario,
      Map<String, String> extras) {
    HoneyPerformanceEvent event =
        new HoneyPerformanceEvent(FRAMEWORK, key, type, value, time, scenario);
    // The global data is read under the lock because the setters and flush change it from other
    // threads.
    synchronized (this) {
      for (Map.Entry<String, String> entry : mData.entrySet()) {
        event.addParameter(entry.getKey(), entry.getValue());
      }
    }
    if (extras != null) {
      for (Map.Entry<String, String> entry : extras.entrySet()) {
        event.addParameter(entry.getKey(), entry.getValue());
      }
    }
    // The event is handed to the analytics logger outside the lock once all parameters are
    // attached.
    mAnalyticsLogger.reportEvent(event);
  }
}
