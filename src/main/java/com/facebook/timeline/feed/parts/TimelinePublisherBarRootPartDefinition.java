/*
 * Wraps the publisher bar leaf part in a group part: the one-element child list is built once from
 * the injected leaf and returned for every model.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.timeline.publish.TimelinePublisherBarModel;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Group part for the publisher bar (post, photo, life event) of a timeline. It always expands to its single row part.
 */
public class TimelinePublisherBarRootPartDefinition implements GroupPartDefinition<TimelinePublisherBarModel> {
  /**
   * Fixed at construction and immutable; every getChildren call returns this same list.
   */
  private final ImmutableList<PartDefinition<TimelinePublisherBarModel>> partDefinitions;

  @Inject
  public TimelinePublisherBarRootPartDefinition(TimelinePublisherBarPartDefinition leaf) {
    this.partDefinitions = ImmutableList.<PartDefinition<TimelinePublisherBarModel>>of(leaf);
  }

  /**
   * Builds the leaf through its getInstance, which also takes the header event bus from the same
   * injector; each call makes new objects.
   */
  public static TimelinePublisherBarRootPartDefinition getInstance(InjectorLike injector) {
    return new TimelinePublisherBarRootPartDefinition(TimelinePublisherBarPartDefinition.getInstance(injector));
  }

  public static Lazy<TimelinePublisherBarRootPartDefinition> getLazyInstance(InjectorLike injector) {
    return new Lazy_TimelinePublisherBarRootPartDefinition__com_facebook_timeline_feed_parts_TimelinePublisherBarRootPartDefinition__INJECTED_BY_TemplateInjector(
        injector);
  }

  @Override
  public ImmutableList<PartDefinition<TimelinePublisherBarModel>> getChildren(TimelinePublisherBarModel model) {
    return partDefinitions;
  }

  /**
   * Always true, and the leaf's isNeeded is also always true, so the model hides the bar at
   * neither level.
   */
  @Override
  public boolean isNeeded(TimelinePublisherBarModel model) {
    return true;
  }
}
