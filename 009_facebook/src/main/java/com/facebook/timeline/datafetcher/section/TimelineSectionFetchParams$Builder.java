/*
 * Collects the settings for one section fetch and builds TimelineSectionFetchParams with final
 * fields. The no-argument constructor starts from defaults: empty cursor, no refetch, count 0, no
 * max-units cap, not expanded and limit 20; trigger and tag start null. The copying constructor
 * starts from an existing params object so a few fields can be changed. Each setter returns the
 * builder so calls chain.
 */
package com.facebook.timeline.datafetcher.section;

import com.facebook.graphql.calls.ExpandedInputExpanded;
import com.facebook.timeline.logging.TimelinePerformanceLogger$UnitsFetchTrigger;

import javax.annotation.Nullable;

/**
 * Builds {@link TimelineSectionFetchParams}.
 */
public class TimelineSectionFetchParams$Builder {
  private TimelinePerformanceLogger$UnitsFetchTrigger trigger;
  @Nullable
  private String sectionId;
  private String cursor;
  private boolean refetch;
  private int count;
  private String tag;
  private Integer maxUnits;
  private ExpandedInputExpanded expanded;
  /**
   * Becomes the params' prefetchCount, which nextMaxUnits adds to the current cap.
   */
  private int limit;

  public TimelineSectionFetchParams$Builder() {
    this.cursor = "";
    this.refetch = false;
    this.count = 0;
    this.maxUnits = null;
    this.expanded = ExpandedInputExpanded.FALSE;
    this.limit = 20;
  }

  public TimelineSectionFetchParams$Builder(TimelineSectionFetchParams params) {
    this.trigger = params.fetchTrigger;
    this.sectionId = params.sectionId;
    this.cursor = params.cursor;
    this.refetch = params.refetch;
    this.count = params.count;
    this.tag = params.tag;
    this.maxUnits = params.maxUnits;
    this.expanded = params.expanded;
    // prefetchCount is copied back into limit, so a params to builder to params round trip keeps
    // it.
    this.limit = params.prefetchCount;
  }

  public final TimelineSectionFetchParams$Builder setTrigger(TimelinePerformanceLogger$UnitsFetchTrigger trigger) {
    this.trigger = trigger;
    return this;
  }

  public final TimelineSectionFetchParams$Builder setSectionId(String sectionId) {
    this.sectionId = sectionId;
    return this;
  }

  public final TimelineSectionFetchParams$Builder clearSectionId() {
    this.sectionId = null;
    return this;
  }

  public final TimelineSectionFetchParams$Builder setCursor(String cursor) {
    this.cursor = cursor;
    return this;
  }

  public final TimelineSectionFetchParams$Builder setRefetch(boolean refetch) {
    this.refetch = refetch;
    return this;
  }

  public final TimelineSectionFetchParams$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  public final TimelineSectionFetchParams$Builder setTag(String tag) {
    this.tag = tag;
    return this;
  }

  /**
   * The int is boxed. No setter returns the cap to null; only a builder copied from params without
   * a cap has none.
   */
  public final TimelineSectionFetchParams$Builder setMaxUnits(int maxUnits) {
    this.maxUnits = maxUnits;
    return this;
  }

  public final TimelineSectionFetchParams$Builder setExpanded(ExpandedInputExpanded expanded) {
    this.expanded = expanded;
    return this;
  }

  /**
   * With limit 0, nextMaxUnits computes min(2m, m + 0) = m for a positive cap m, so the cap stops
   * growing.
   */
  public final TimelineSectionFetchParams$Builder clearLimit() {
    limit = 0;
    return this;
  }

  /**
   * Each build calls the constructor, so every params object gets a freshly stamped fetchId.
   */
  public final TimelineSectionFetchParams build() {
    return new TimelineSectionFetchParams(
        trigger,
        sectionId,
        cursor,
        refetch,
        count,
        tag,
        maxUnits,
        expanded,
        limit);
  }
}
