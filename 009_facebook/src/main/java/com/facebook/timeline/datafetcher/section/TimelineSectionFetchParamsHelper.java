/*
 * Static factories for the common section fetch params: the initial load, an expanded section, a
 * section header and a scroll load. nextMaxUnits grows a max-units cap from one fetch to the next.
 * Each factory starts from the builder defaults and changes only the fields it names.
 */
package com.facebook.timeline.datafetcher.section;

import com.facebook.graphql.calls.ExpandedInputExpanded;
import com.facebook.timeline.logging.TimelinePerformanceLogger$UnitsFetchTrigger;
import com.facebook.timeline.units.model.TimelineSectionData$ScrollLoadTrigger;

import javax.annotation.Nullable;

public class TimelineSectionFetchParamsHelper {
  @Nullable
  public static Integer nextMaxUnits(TimelineSectionFetchParams timelineSectionFetchParams) {
    if (timelineSectionFetchParams.maxUnits == null) {
      return null;
    }

    // The cap grows by the smaller of doubling or adding prefetchCount. For example, 10 with
    // prefetch 20 gives min(20, 30) = 20, and 30 with prefetch 20 gives min(60, 50) = 50.
    int maxUnits = Math.min(timelineSectionFetchParams.maxUnits * 2, timelineSectionFetchParams.maxUnits + timelineSectionFetchParams.prefetchCount);

    return maxUnits;
  }
  /**
   * With no section id, hasNoSectionId is true; the count of 2 lets placeholders built from the
   * result prefetch.
   */
  public static TimelineSectionFetchParams createInitialParams(boolean refetch) {
      return new TimelineSectionFetchParams$Builder()
          .clearSectionId()
          .setRefetch(refetch)
          .setCount(2)
          .setTrigger(TimelinePerformanceLogger$UnitsFetchTrigger.AUTO_INITIAL)
          .build();
    }

    /**
     * The count stays 0, so a following placeholder prefetches only for another viewer or with
     * infinite scroll on.
     */
    public static TimelineSectionFetchParams createExpandedSectionParams(String resultId, ExpandedInputExpanded expanded) {
      return new TimelineSectionFetchParams$Builder()
          .setSectionId(resultId)
          .setExpanded(expanded)
          .setRefetch(true)
          .setTrigger(TimelinePerformanceLogger$UnitsFetchTrigger.MANUAL_SECTION_HEADER)
          .build();
    }

    /**
     * The cursor may be null, and then hasEmptyCursor is false.
     */
    public static TimelineSectionFetchParams createSectionHeaderParams(String sectionId, @Nullable String cursor) {
      return new TimelineSectionFetchParams$Builder()
          .setSectionId(sectionId)
          .setCursor(cursor)
          .setTrigger(TimelinePerformanceLogger$UnitsFetchTrigger.MANUAL_SECTION_HEADER)
          .setCount(2)
          .build();
    }

    public static TimelineSectionFetchParams createScrollLoadParams(TimelineSectionData$ScrollLoadTrigger scrollLoadTrigger) {
      return createScrollLoadParams(scrollLoadTrigger, ExpandedInputExpanded.FALSE);
    }

    /**
     * The count is one less than the trigger's, so each scroll load uses up one prefetch step. For
     * example, a trigger carrying 2 produces a fetch with count 1.
     */
    public static TimelineSectionFetchParams createScrollLoadParams(TimelineSectionData$ScrollLoadTrigger scrollLoadTrigger, ExpandedInputExpanded expanded) {
      return new TimelineSectionFetchParams$Builder()
          .setSectionId(scrollLoadTrigger.sectionId)
          .setCursor(scrollLoadTrigger.cursor)
          .setCount(scrollLoadTrigger.count - 1)
          .setTrigger(TimelinePerformanceLogger$UnitsFetchTrigger.AUTO_SCROLL)
          .setExpanded(expanded)
          .build();
    }
}
