/*
 * Hide-menu options for pages-you-may-like units. The hideable base class builds the menu and
 * performs the hide; this subclass only supplies the hide analytics event, built from the unit's
 * tracking codes.
 */
package com.facebook.feed.menu;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.GraphQLPagesYouMayLikeFeedUnit;

/**
 * Menu options for {@link GraphQLPagesYouMayLikeFeedUnit}.
 */
class NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions
    extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLPagesYouMayLikeFeedUnit> {
  final NewsFeedStoryMenuHelper helper;

  private NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper, (byte) 0);
    this.helper = helper;
  }

  /**
   * The byte argument is ignored; this overload forwards to the private constructor.
   */
  NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  @Override
  protected final HoneyClientEvent getAnalyticsEvent(GraphQLPagesYouMayLikeFeedUnit hideableUnit) {
    return NewsFeedAnalyticsEventBuilder.createHidePymlEvent(hideableUnit.getTrackingCodes());
  }
}
