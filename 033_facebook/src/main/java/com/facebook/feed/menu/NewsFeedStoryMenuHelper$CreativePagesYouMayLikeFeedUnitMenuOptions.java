/*
 * Menu options for creative pages-you-may-like units. Menu building and the hide flow come from
 * the hideable-unit base class; only the analytics event logged for a hide is specific to this
 * type.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLCreativePagesYouMayLikeFeedUnit;

class NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLCreativePagesYouMayLikeFeedUnit> {
    final NewsFeedStoryMenuHelper menuHelper;

    NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    @Override
    protected HoneyClientEvent createAnalyticsEvent(GraphQLCreativePagesYouMayLikeFeedUnit feedUnit, View parentView) {
        // Builds the hide event from the unit's tracking data, passing false as the other
        // hide-event builders in this package do.
        return this.menuHelper.newsFeedAnalyticsEventBuilder.createHideCreativePymlEvent(feedUnit.getTracking(), false);
    }
}
