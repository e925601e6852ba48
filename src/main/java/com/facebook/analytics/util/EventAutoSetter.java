package com.facebook.analytics.util;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.common.time.Clock;
import com.facebook.inject.InjectorLike;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Fills in the fields every uploaded event carries and its maker left unset: its time, and the
 * time as the upload gives it.
 */
@Singleton
public class EventAutoSetter {

  private static EventAutoSetter sInstance;

  private final Clock clock;

  @Inject
  public EventAutoSetter(Clock clock) {
    this.clock = clock;
  }

  public static synchronized EventAutoSetter getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new EventAutoSetter(injector.getApplicationInjector().getInstance(Clock.class));
    }
    return sInstance;
  }

  /**
   * The time given as the uploaded events give it: seconds, to the millisecond.
   */
  public static String formatTimestamp(long timeMs) {
    return String.format(Locale.US, "%.3f", timeMs / 1000.0);
  }

  public void setAutoFields(HoneyAnalyticsEvent event, Provider<String> eventTime) {
    if (event.getTime() == 0) {
      event.setTime(clock.now());
    }
    if (event.getTimestampString() == null) {
      event.setTimestampString(eventTime.get());
    }
  }
}
