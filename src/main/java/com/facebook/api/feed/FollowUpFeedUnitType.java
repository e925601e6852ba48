package com.facebook.api.feed;

import com.google.common.collect.ImmutableList;

/**
 * Feed units that may come back as a follow-up to an action. The constant names are sent to the
 * server as they are, so they are the units' GraphQL type names.
 */
public enum FollowUpFeedUnitType {
  ArticleChainingFeedUnit,
  StorySet,
  VideoChainingFeedUnit;

  public static ImmutableList<FollowUpFeedUnitType> getDefaultSupportedUnitTypes() {
    return ImmutableList.copyOf(values());
  }
}
