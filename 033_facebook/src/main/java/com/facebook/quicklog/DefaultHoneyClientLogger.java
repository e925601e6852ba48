/*
 * Turns finished markers into analytics events: logEvent converts a PerformanceLoggingEvent with
 * toHoneyEvent and passes the result to the injected AnalyticsLogger. The conversion copies the
 * name, trace id, duration, start time and action name, and marks the event as a client TTI
 * marker. It then adds the marker's tags and its sample rate as parameters. A process-wide
 * instance is built lazily by getInstance.
 */
package com.facebook.quicklog;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.performancelogger.HoneyPerformanceEvent;
import com.facebook.performancelogger.MarkerType;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultHoneyClientLogger implements HoneyClientLogger {
  private AnalyticsLogger analyticsLogger;

  @Inject
  public DefaultHoneyClientLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Logs the given {@link PerformanceLoggingEvent}.
   *
   * @param event the data about this event
   */
  @Override
  public void logEvent(PerformanceLoggingEvent event) {
    HoneyPerformanceEvent honeyEvent = toHoneyEvent(event);
    analyticsLogger.reportEvent(honeyEvent);
  }

  /**
   * Static and reads nothing but the event, so the result depends only on the fields the caller
   * has set.
   */
  static HoneyPerformanceEvent toHoneyEvent(PerformanceLoggingEvent event) {
    HoneyPerformanceEvent honeyEvent = new HoneyPerformanceEvent(
        event.getName(),
        event.getTraceIdString(),
        MarkerType.CLIENT_TTI,
        event.getDuration(),
        event.getStartTime(),
        event.getActionName());
    // Tags are stored as alternating key/value entries.
    for (Iterator<String> iterator = event.getTags().iterator(); iterator.hasNext();) {
      // Each pass reads two entries, the first as a parameter name and the second as its value,
      // e.g. tags ["tag", "warm"] become one parameter tag=warm.
      honeyEvent.addParameter(iterator.next(), iterator.next());
    }
    // The rate set by RealQuickPerformanceLogger's sampling, e.g. 1000 for an event logged about
    // once in 1000 calls, or 0 when only an active UI trace kept it.
    honeyEvent.addParameter("sample_rate", event.getSampleRate());

    return honeyEvent;
  }

  private static DefaultHoneyClientLogger instance;

  private static DefaultHoneyClientLogger createInstance(InjectorLike injector) {
    return new DefaultHoneyClientLogger((AnalyticsLogger)DefaultAnalyticsLogger.getInstance(injector));
  }

  /**
   * Returns the shared instance, creating it on the first call that passes a non-null injector;
   * until then a null injector yields null. Creation runs inside the singleton scope set and the
   * injector's SingletonScope, and the finally blocks exit them in reverse order even if
   * construction throws, leaving instance null so a later call tries again.
   */
  public static DefaultHoneyClientLogger getInstance(@Nullable InjectorLike injector) {
    synchronized(DefaultHoneyClientLogger.class) {
      if(null == instance && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte enterScopeAndMemoizePluginScope = scopeSet.enterSingletonScope();
        try{
          SingletonScope instanceScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = instanceScope.enterScope();
          try{
            instance = createInstance(injector.getRootInjector());
          } finally {
            instanceScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(enterScopeAndMemoizePluginScope);
        }
      }
      return instance;
    }
  }
}
