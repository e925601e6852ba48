/*
 * Hide menu options for any HideableUnit. It uses the base menu unchanged and supplies no hide
 * analytics event.
 */
package com.facebook.feed.menu;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.HideableUnit;

class NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<HideableUnit> {
    final NewsFeedStoryMenuHelper helper;

    private NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        // The byte 0 picks the base class's package-visible constructor.
        super(newsFeedStoryMenuHelper, (byte) 0);
        this.helper = newsFeedStoryMenuHelper;
    }

    // Package-visible entry to the private constructor.
    NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, byte b) {
        this(newsFeedStoryMenuHelper);
    }

    @Override
    protected final HoneyClientEvent createHideEvent(HideableUnit hideableUnit) {
        // The base hideUnit forwards this null straight to the helper as the event.
        return null;
    }
}
