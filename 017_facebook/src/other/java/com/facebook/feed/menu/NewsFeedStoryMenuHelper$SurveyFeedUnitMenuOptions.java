/*
 * Hide-menu options for survey units. The hideable base class does the menu and the hide; this
 * subclass only supplies the survey hide event built from the unit's tracking codes.
 */
package com.facebook.feed.menu;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;

/**
 * Menu options for {@link GraphQLSurveyFeedUnit}.
 */
class NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions
    extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLSurveyFeedUnit> {
  final NewsFeedStoryMenuHelper helper;

  private NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper, (byte) 0);
    this.helper = helper;
  }

  /**
   * The byte argument is ignored; this overload forwards to the private constructor.
   */
  NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  @Override
  protected final HoneyClientEvent getAnalyticsEvent(GraphQLSurveyFeedUnit hideableUnit) {
    return NewsFeedAnalyticsEventBuilder.createHideSurveyEvent(hideableUnit.getTrackingCodes());
  }
}
