/*
 * Menu options for survey units. Menu building and hiding come from the hideable-unit base; this
 * class only builds the survey hide analytics event.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;

class NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLSurveyFeedUnit> {
    final NewsFeedStoryMenuHelper menuHelper;

    NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    @Override
    protected HoneyClientEvent createAnalyticsEvent(GraphQLSurveyFeedUnit feedUnit, View parentView) {
        // The same builder call is made for research poll units, so both types log identical hide
        // events.
        return this.menuHelper.newsFeedAnalyticsEventBuilder.createHideSurveyEvent(feedUnit.getTracking(), false);
    }
}
