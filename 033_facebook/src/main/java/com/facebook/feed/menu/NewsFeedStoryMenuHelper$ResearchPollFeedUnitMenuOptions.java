/*
 * Menu options for research poll units. The hideable-unit base supplies the menu and the hide
 * path; here only the hide analytics event is chosen.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;

class NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLResearchPollFeedUnit> {
    final NewsFeedStoryMenuHelper menuHelper;

    NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    @Override
    protected HoneyClientEvent createAnalyticsEvent(GraphQLResearchPollFeedUnit feedUnit, View parentView) {
        // Research polls log the same survey hide event as survey units, built from the unit's
        // tracking data.
        return this.menuHelper.newsFeedAnalyticsEventBuilder.createHideSurveyEvent(feedUnit.getTracking(), false);
    }
}
