/*
 * Wraps the leaf row part in a group part: the child list is built once from the injected leaf and
 * returned for every model, and the group itself never declines a model.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.timeline.prompt.TimelinePromptData;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Group part for the owner's prompt to answer pending friend requests. It always expands to its single row part.
 */
public class TimelinePendingFriendRequestsRootPartDefinition implements GroupPartDefinition<TimelinePromptData> {
  /**
   * Fixed at construction and immutable; every getChildren call returns this same list.
   */
  private final ImmutableList<PartDefinition<TimelinePromptData>> partDefinitions;

  @Inject
  public TimelinePendingFriendRequestsRootPartDefinition(TimelinePendingFriendRequestsPartDefinition leaf) {
    this.partDefinitions = ImmutableList.<PartDefinition<TimelinePromptData>>of(leaf);
  }

  /**
   * Builds the leaf through its own getInstance with the same injector, so each call yields a new
   * group and a new leaf.
   */
  public static TimelinePendingFriendRequestsRootPartDefinition getInstance(InjectorLike injector) {
    return new TimelinePendingFriendRequestsRootPartDefinition(TimelinePendingFriendRequestsPartDefinition.getInstance(injector));
  }

  public static Lazy<TimelinePendingFriendRequestsRootPartDefinition> getLazyInstance(InjectorLike injector) {
    return new Lazy_TimelinePendingFriendRequestsRootPartDefinition__com_facebook_timeline_feed_parts_TimelinePendingFriendRequestsRootPartDefinition__INJECTED_BY_TemplateInjector(
        injector);
  }

  @Override
  public ImmutableList<PartDefinition<TimelinePromptData>> getChildren(TimelinePromptData model) {
    return partDefinitions;
  }

  /**
   * No test on the model here; the leaf is the part that checks for a prompt.
   */
  @Override
  public boolean isNeeded(TimelinePromptData model) {
    return true;
  }
}
