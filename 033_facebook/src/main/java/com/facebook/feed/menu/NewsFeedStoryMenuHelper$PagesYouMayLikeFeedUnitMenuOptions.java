/*
 * Menu options for pages-you-may-like units. The shared hideable-unit base builds the menu and
 * runs the hide; this class supplies only the hide analytics event.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.PagesYouMayLikeFeedUnit;

class NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<PagesYouMayLikeFeedUnit> {
    final NewsFeedStoryMenuHelper menuHelper;

    NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    @Override
    protected HoneyClientEvent createAnalyticsEvent(PagesYouMayLikeFeedUnit feedUnit, View parentView) {
        // Uses the unit's tracking data, with false passed as in the sibling options classes.
        return this.menuHelper.newsFeedAnalyticsEventBuilder.createHidePymlEvent(feedUnit.getTracking(), false);
    }
}
