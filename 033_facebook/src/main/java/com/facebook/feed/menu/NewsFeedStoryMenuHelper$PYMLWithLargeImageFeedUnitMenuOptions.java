/*
 * Menu options for pages-you-may-like units with a large image. Menu building and hiding come from
 * the hideable-unit base; only the analytics event logged for a hide is specific to this type.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLPYMLWithLargeImageFeedUnit;

class NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLPYMLWithLargeImageFeedUnit> {
    final NewsFeedStoryMenuHelper menuHelper;

    NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    @Override
    protected HoneyClientEvent createAnalyticsEvent(GraphQLPYMLWithLargeImageFeedUnit feedUnit, View parentView) {
        // Built from the unit's tracking data, with false passed as in the other hide events.
        return this.menuHelper.newsFeedAnalyticsEventBuilder.createHidePymlWithLargeImageEvent(feedUnit.getTracking(), false);
    }
}
