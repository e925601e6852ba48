/*
 * Wraps the year-wide see-all leaf part in a group part whose one-element child list is built once
 * and returned for every model.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.timeline.units.model.TimelineSectionData$SeeAllForYear;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Group part for the row that opens all stories of a year. It always expands to its single row part.
 */
public class TimelineSeeAllForYearRootPartDefinition implements GroupPartDefinition<TimelineSectionData$SeeAllForYear> {
  /**
   * Fixed at construction and immutable; every getChildren call returns this same list.
   */
  private final ImmutableList<PartDefinition<TimelineSectionData$SeeAllForYear>> partDefinitions;

  @Inject
  public TimelineSeeAllForYearRootPartDefinition(TimelineSeeAllForYearPartDefinition leaf) {
    this.partDefinitions = ImmutableList.<PartDefinition<TimelineSectionData$SeeAllForYear>>of(leaf);
  }

  public static TimelineSeeAllForYearRootPartDefinition getInstance(InjectorLike injector) {
    // Builds the leaf from the same injector through its static getInstance, then wraps it in a
    // new group.
    return new TimelineSeeAllForYearRootPartDefinition(TimelineSeeAllForYearPartDefinition.getInstance(injector));
  }

  public static Lazy<TimelineSeeAllForYearRootPartDefinition> getLazyInstance(InjectorLike injector) {
    return new Lazy_TimelineSeeAllForYearRootPartDefinition__com_facebook_timeline_feed_parts_TimelineSeeAllForYearRootPartDefinition__INJECTED_BY_TemplateInjector(
        injector);
  }

  @Override
  public ImmutableList<PartDefinition<TimelineSectionData$SeeAllForYear>> getChildren(TimelineSectionData$SeeAllForYear model) {
    return partDefinitions;
  }

  @Override
  public boolean isNeeded(TimelineSectionData$SeeAllForYear model) {
    // No test on the model here; whether the row is needed is left to the leaf.
    return true;
  }
}
