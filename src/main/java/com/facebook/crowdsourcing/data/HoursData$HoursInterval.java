package com.facebook.crowdsourcing.data;

/**
 * One opening interval of a day: start and end in seconds after midnight.
 */
public class HoursData$HoursInterval {
  public final long start;
  public final long end;

  public HoursData$HoursInterval(long start, long end) {
    this.start = start;
    this.end = end;
  }
}
