/*
 * Measures how long the user stays away after following a link and reports it as a long-click
 * event. A click is recorded either by startTracking, which stamps the current time, or by
 * setDwellTimes, which supplies measured durations; both mark the tracker as holding a pending
 * click. flush turns a pending click into a task on the executor, which computes the dwell seconds
 * and reports the event, and then clears the pending mark. getInstance builds one shared instance
 * lazily inside the singleton scope.
 */
package com.facebook.feed.analytics;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.util.concurrent.AtomicDouble;

import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the time spent after a link click and logs it when flushed.
 */
@Singleton
public class LongClickTracker {
  private static LongClickTracker instance;
  /**
   * LINK means a click is waiting to be reported; RESUME means there is nothing to report.
   */
  private static enum LastCall { RESUME, LINK }

  volatile Date lastLinkTime;
  volatile JsonNode jsonData;
  volatile String linkId;
  private volatile LastCall lastCall = LastCall.RESUME;
  final AnalyticsLogger analyticsLogger;
  final NewsFeedAnalyticsEventBuilder eventBuilder;
  private final ExecutorService executor;
  volatile AtomicDouble dwellSeconds;
  volatile AtomicDouble dwellMillis;

  @Inject
  public LongClickTracker(
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder eventBuilder,
      @DefaultExecutorService ExecutorService executor) {
    this.analyticsLogger = analyticsLogger;
    this.eventBuilder = eventBuilder;
    this.executor = executor;
    this.dwellSeconds = new AtomicDouble();
    this.dwellMillis = new AtomicDouble();
  }

  private static LongClickTracker create(InjectorLike injector) {
    return new LongClickTracker(
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns the cached instance, or null if none exists yet and the injector is null. The nested
   * finally blocks restore both scopes even if creation throws.
   */
  public static LongClickTracker getInstance(@Nullable InjectorLike injector) {
    synchronized (LongClickTracker.class) {
      if (instance == null && injector != null) {
        ScopeSet scopes = ScopeSet.get();
        byte scopeState = scopes.getScope();

        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopes.exitScope(scopeState);
        }
      }
      return instance;
    }
  }

  public void flush() {
    // RESUME means there has been no startTracking or setDwellTimes since the last flush.
    if (this.lastCall == LastCall.RESUME) {
      return;
    }
    // Fields are read when flush is called and handed to the task run on the executor.
    final Date linkTime = this.lastLinkTime;
    final double millis = this.dwellMillis.doubleValue();
    final double seconds = this.dwellSeconds.doubleValue();
    final String id = this.linkId;
    final JsonNode data = this.jsonData;
    this.executor.submit(new Runnable() {
      public void run() {
        // A report needs either a start time or a positive measured duration. After setDwellTimes
        // with millis of 0 or less, nothing is logged.
        if ((linkTime != null) || !(millis <= 0)) {
          double secondsDwelled;
          // A measured duration wins, so 2500 millis gives 2.5 seconds. Otherwise the gap runs
          // from the click to when this task runs, not to when flush was called: a task that runs
          // 4200 ms after the click gives 4.2 seconds.
          if (millis > 0) {
            secondsDwelled = millis / 1000;
          } else {
            Date now = new Date();
            long diffInMillis = now.getTime() - linkTime.getTime();
            secondsDwelled = diffInMillis / 1000.0;
          }
          HoneyClientEvent event = eventBuilder.createLongClickEvent(
              secondsDwelled, seconds, id, data);
          analyticsLogger.reportEvent(event);
        }
      }
    });
    // Reset after the task is queued, so a second flush with no new click does nothing.
    this.lastCall = LastCall.RESUME;
  }

  public void startTracking(JsonNode jsonData, String linkId) {
    // Both dwell values are zeroed here, so flush falls back to the elapsed time since this
    // timestamp.
    this.lastLinkTime = new Date();
    this.jsonData = jsonData;
    this.linkId = linkId;
    this.dwellSeconds.set(0);
    this.dwellMillis.set(0);
    this.lastCall = LastCall.LINK;
  }

  public void setDwellTimes(String linkId, double dwellSeconds, double dwellMillis) {
    this.linkId = linkId;
    // With the timestamp cleared, only the supplied millis can produce a report.
    this.lastLinkTime = null;
    // The threshold is given in millis (2000 for 2 s) and kept in seconds.
    this.dwellSeconds.set(dwellSeconds / 1000);
    this.dwellMillis.set(dwellMillis);
    this.lastCall = LastCall.LINK;
  }
}
