/*
 * Stand-in for the Facebook maps engine's AnalyticsEvent (com.facebook.android.maps.internal.analytics),
 * part of the map engine that is not rebuilt here: timings the map keeps of its own work. Each
 * event adds up the times recorded for it; flush() hands nothing anywhere (the engine's reporting
 * is not here) and starts the sums again.
 */
package com.facebook.android.maps.internal.analytics;

import android.os.SystemClock;

public final class AnalyticsEvent {

  public static final AnalyticsEvent MAP_DRAW = new AnalyticsEvent("map_draw");
  public static final AnalyticsEvent MARKER_DRAW = new AnalyticsEvent("marker_draw");

  private static final AnalyticsEvent[] ALL = {MAP_DRAW, MARKER_DRAW};

  private final String name;
  private long count;
  private long totalMs;

  private AnalyticsEvent(String name) {
    this.name = name;
  }

  public static long now() {
    return SystemClock.uptimeMillis();
  }

  public synchronized void record(long timeMs) {
    count++;
    totalMs += timeMs;
  }

  public static void flush() {
    for (AnalyticsEvent event : ALL) {
      synchronized (event) {
        event.count = 0;
        event.totalMs = 0;
      }
    }
  }

  @Override
  public String toString() {
    return name;
  }
}
