/*
 * Fallback menu options for any hideable unit that has no dedicated options class. It keeps the
 * base menu and hide behavior but supplies no analytics event.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.HideableUnit;

class NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<HideableUnit> {
    final NewsFeedStoryMenuHelper menuHelper;

    NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    @Override
    protected HoneyClientEvent createAnalyticsEvent(HideableUnit feedUnit, View parentView) {
        // Returning null means hideUnit receives a null event for these units.
        return null;
    }
}
