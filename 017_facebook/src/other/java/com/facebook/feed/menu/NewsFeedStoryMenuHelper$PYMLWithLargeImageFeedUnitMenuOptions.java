/*
 * Hide-menu options for pages-you-may-like units with a large image. The hideable base class does
 * all menu building and hiding; this subclass only supplies the matching hide analytics event,
 * built from the unit's tracking codes.
 */
package com.facebook.feed.menu;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.GraphQLPYMLWithLargeImageFeedUnit;

/**
 * Menu options for {@link GraphQLPYMLWithLargeImageFeedUnit}.
 */
class NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions
    extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLPYMLWithLargeImageFeedUnit> {
  final NewsFeedStoryMenuHelper helper;

  private NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper, (byte) 0);
    this.helper = helper;
  }

  /**
   * The byte argument is ignored; this overload forwards to the private constructor.
   */
  NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  @Override
  protected final HoneyClientEvent getAnalyticsEvent(GraphQLPYMLWithLargeImageFeedUnit hideableUnit) {
    return NewsFeedAnalyticsEventBuilder.createHidePymlWithLargeImageEvent(hideableUnit.getTrackingCodes());
  }
}
