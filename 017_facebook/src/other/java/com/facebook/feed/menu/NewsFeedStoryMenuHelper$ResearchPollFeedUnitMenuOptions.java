/*
 * Hide-menu options for research poll units. The hideable base class does the menu and the hide;
 * this subclass only supplies the hide event from the unit's tracking codes.
 */
package com.facebook.feed.menu;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;

/**
 * Menu options for {@link GraphQLResearchPollFeedUnit}.
 */
class NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions
    extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLResearchPollFeedUnit> {
  final NewsFeedStoryMenuHelper helper;

  private NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper, (byte) 0);
    this.helper = helper;
  }

  NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  @Override
  protected final HoneyClientEvent getAnalyticsEvent(GraphQLResearchPollFeedUnit hideableUnit) {
    // Uses the same survey hide event builder as the survey unit options.
    return NewsFeedAnalyticsEventBuilder.createHideSurveyEvent(hideableUnit.getTrackingCodes());
  }
}
