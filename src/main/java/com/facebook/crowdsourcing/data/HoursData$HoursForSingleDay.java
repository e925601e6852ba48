package com.facebook.crowdsourcing.data;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The opening intervals of one day; no interval means closed that day.
 */
public class HoursData$HoursForSingleDay {
  public final List<HoursData$HoursInterval> intervals;

  public HoursData$HoursForSingleDay(List<HoursData$HoursInterval> intervals) {
    this.intervals = ImmutableList.copyOf(intervals);
  }

  public boolean isClosed() {
    return intervals.isEmpty();
  }
}
