/*
 * Hide menu options for GraphQLCreativePagesYouMayLikeFeedUnit. The inherited menu is kept
 * unchanged; only the hide analytics event differs, and it is built from the unit's tracking
 * codes.
 */
package com.facebook.feed.menu;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.GraphQLCreativePagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.HideableUnit;

class NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions {
    final NewsFeedStoryMenuHelper helper;

    private NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        // Passes the helper up to the hideable base; the byte 0 only selects that base's
        // package-visible constructor.
        super(newsFeedStoryMenuHelper, (byte) 0);
        this.helper = newsFeedStoryMenuHelper;
    }

    // Package-visible entry to the private constructor.
    NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, byte b) {
        this(newsFeedStoryMenuHelper);
    }

    @Override
    protected final HoneyClientEvent createHideEvent(HideableUnit hideableUnit) {
        // The base is extended as a raw type, so any HideableUnit may arrive here; a unit of
        // another class throws ClassCastException.
        return buildCreativePagesHideEvent((GraphQLCreativePagesYouMayLikeFeedUnit) hideableUnit);
    }

    private HoneyClientEvent buildCreativePagesHideEvent(GraphQLCreativePagesYouMayLikeFeedUnit graphQLCreativePagesYouMayLikeFeedUnit) {
        NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder = this.helper.newsFeedAnalyticsEventBuilder;
        // Only the unit's tracking codes go into the event.
        return NewsFeedAnalyticsEventBuilder.buildHideEvent(graphQLCreativePagesYouMayLikeFeedUnit.getTrackingCodes());
    }
}
