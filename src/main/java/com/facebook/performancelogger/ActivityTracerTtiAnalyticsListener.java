/*
 * Turns each finished activity trace into one analytics event with the "activity_tracer" framework
 * name, the trace's name as the event key, its elapsed time as the value and its status. Drawn and
 * marked stages are ignored, so one event is logged per finished trace.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.debug.activitytracer.ActivityTracer;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Reports the time to interaction of each finished activity trace as a "perf" event of type
 * client_tti, its value the trace's elapsed time.
 */
public class ActivityTracerTtiAnalyticsListener implements ActivityTracer.Listener {
  private final AnalyticsLogger mAnalyticsLogger;
  private final MonotonicClock mClock;

  @Inject
  public ActivityTracerTtiAnalyticsListener(AnalyticsLogger analyticsLogger, MonotonicClock clock) {
    mAnalyticsLogger = analyticsLogger;
    mClock = clock;
  }

  /**
   * Each call builds a new listener, taking the logger and a clock counting real time since boot
   * from the application-level injector.
   */
  public static ActivityTracerTtiAnalyticsListener getInstance(InjectorLike injector) {
    InjectorLike app = injector.getApplicationInjector();
    return new ActivityTracerTtiAnalyticsListener(
        AnalyticsLoggerMethodAutoProvider.getInstance(app),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(app));
  }

  /**
   * Intentionally reports nothing; only finished traces produce events.
   */
  @Override
  public void onTraceDrawn(ActivityTracer.Trace trace) {
  }

  @Override
  public void onElapsedTimeMarked(ActivityTracer.Trace trace, String traceStage) {
  }

  @Override
  public void onTraceFinished(ActivityTracer.Trace trace) {
    // The event's time is the clock's reading when the trace finishes, while its value is the
    // trace's own elapsed time.
    mAnalyticsLogger.reportEvent(new HoneyPerformanceEvent(
        "activity_tracer",
        trace.getName(),
        MarkerType.CLIENT_TTI,
        trace.getElapsedTime(),
        mClock.now(),
        trace.getStatus()));
  }
}
