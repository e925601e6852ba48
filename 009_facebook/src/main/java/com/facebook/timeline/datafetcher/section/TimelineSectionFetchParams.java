/*
 * Holds the settings of one section fetch as public final fields, plus two flags derived when it
 * is constructed: hasNoSectionId and hasEmptyCursor. Instances come from the builder, because the
 * constructor is package-private.
 */
package com.facebook.timeline.datafetcher.section;

import com.facebook.graphql.calls.ExpandedInputExpanded;
import com.facebook.timeline.logging.TimelinePerformanceLogger$UnitsFetchTrigger;

import javax.annotation.Nullable;

public class TimelineSectionFetchParams {
  public final String fetchId;
  public final TimelinePerformanceLogger$UnitsFetchTrigger fetchTrigger;
  @Nullable
  public final String sectionId;
  public final String cursor;
  public final boolean hasNoSectionId;
  public final boolean hasEmptyCursor;
  public final boolean refetch;
  public final int count;
  public final String tag;
  @Nullable
  public final Integer maxUnits;
  public final ExpandedInputExpanded expanded;
  public final int prefetchCount;

  TimelineSectionFetchParams(
      TimelinePerformanceLogger$UnitsFetchTrigger fetchTrigger,
      @Nullable String sectionId,
      String cursor,
      boolean refetch,
      int count,
      String tag,
      @Nullable Integer maxUnits,
      ExpandedInputExpanded expanded,
      int prefetchCount) {
    // The id is "timelineFetch" followed by the current time in milliseconds.
    this.fetchId = "timelineFetch" + System.currentTimeMillis();
    this.fetchTrigger = fetchTrigger;
    this.sectionId = sectionId;
    this.cursor = cursor;
    this.hasNoSectionId = sectionId == null;
    // Only the empty string sets the flag; a null cursor leaves it false.
    this.hasEmptyCursor = "".equals(cursor);
    this.refetch = refetch;
    this.count = count;
    this.tag = tag;
    this.maxUnits = maxUnits;
    this.expanded = expanded;
    this.prefetchCount = prefetchCount;
  }

  /**
   * Starts a builder with every field copied, including prefetchCount as its limit.
   */
  public final TimelineSectionFetchParams$Builder toBuilder() {
    return new TimelineSectionFetchParams$Builder(this);
  }
}
