/*
 * Hide-menu options for creative pages-you-may-like units. Menu building and hiding come from the
 * hideable base class; this subclass only supplies the hide analytics event, built from the unit's
 * tracking codes.
 */
package com.facebook.feed.menu;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.GraphQLCreativePagesYouMayLikeFeedUnit;

/**
 * Menu options for {@link GraphQLCreativePagesYouMayLikeFeedUnit}.
 */
class NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions
    extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLCreativePagesYouMayLikeFeedUnit> {
  final NewsFeedStoryMenuHelper helper;

  private NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper, (byte) 0);
    this.helper = helper;
  }

  /**
   * The byte argument is ignored; this overload forwards to the private constructor.
   */
  NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  @Override
  protected final HoneyClientEvent getAnalyticsEvent(GraphQLCreativePagesYouMayLikeFeedUnit hideableUnit) {
    return NewsFeedAnalyticsEventBuilder.createHideCreativePymlEvent(hideableUnit.getTrackingCodes());
  }
}
