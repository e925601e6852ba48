package com.facebook.analytics.timespent;

import com.facebook.analytics.logger.HoneyClientEvent;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Notes in which seconds the user was active, one bit per second over a window of
 * {@link #WINDOW_SECONDS} seconds that starts at the first active second. A window is reported
 * (as a "time_spent_bit_array" event) when an active second falls outside it, when the clock
 * goes back, or when an event ends it (backgrounding, a clock change, a login).
 */
public class TimeSpentBitArray {

  public static final String EVENT_NAME = "time_spent_bit_array";
  public static final int WINDOW_SECONDS = 64;

  private long windowStartSeconds = -1;
  private long bits;

  public TimeSpentBitArray() {
  }

  /**
   * @return the event of the window this closes, or null when no window is closed
   */
  @Nullable
  public HoneyClientEvent record(long timestampMs, TimeSpentBitArray$AppEvent appEvent) {
    long second = timestampMs / 1000;
    HoneyClientEvent closed = null;
    if (windowStartSeconds >= 0
        && (appEvent.endsWindow
            || second < windowStartSeconds
            || second >= windowStartSeconds + WINDOW_SECONDS)) {
      closed = closeWindow(appEvent);
    }
    if (!appEvent.endsWindow) {
      if (windowStartSeconds < 0) {
        windowStartSeconds = second;
        bits = 0;
      }
      bits |= 1L << (second - windowStartSeconds);
    }
    return closed;
  }

  private HoneyClientEvent closeWindow(TimeSpentBitArray$AppEvent trigger) {
    HoneyClientEvent event = new HoneyClientEvent(EVENT_NAME)
        .addParameter("start_time", windowStartSeconds)
        .addParameter("bits", Long.toBinaryString(bits))
        .addParameter("active_seconds", Long.bitCount(bits))
        .addParameter("trigger", trigger.name().toLowerCase(Locale.US));
    windowStartSeconds = -1;
    bits = 0;
    return event;
  }
}
