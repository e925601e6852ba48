/*
 * Menu options for a friends-nearby feed unit, built on the hideable-unit options. populateMenu
 * first lets the parent add its items, then appends a Learn more item with an icon.
 * createHideEvent supplies the analytics event for a hide by building it from the unit's tracking
 * codes. The Learn more listener calls back through a static accessor into openLearnMoreLink,
 * which launches a VIEW intent with a deep-link URI.
 */
package com.facebook.feed.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;
import com.facebook.graphql.model.HideableUnit;

// Menu options for FriendsNearbyFeedUnit
class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions
        extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions {
    final NewsFeedStoryMenuHelper helper;

    private NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
        super(helper, (byte) 0);
        this.helper = helper;
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte marker) {
        this(helper);
    }

    static void callOpenLearnMoreLink(NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options, View view) {
        options.openLearnMoreLink(view);
    }

    @Override
    protected final HoneyClientEvent createHideEvent(HideableUnit hideableUnit) {
        return buildAnalyticsEvent((GraphQLFriendsNearbyFeedUnit) hideableUnit);
    }

    @Override
    public final void populateMenu(PopoverMenu popover, FeedUnit unit, View view) {
        // The parent's items are added first, so Learn more ends up after them in the menu.
        super.populateMenu(popover, unit, view);
        MenuItem learnMore = popover.addItem(R.string.generic_learn_more)
                .setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(this, view));
        NewsFeedStoryMenuHelper helper = this.helper;
        StoryMenuIconUtil iconUtil = this.helper.storyMenuIconUtil;
        helper.setItemIcon(learnMore, StoryMenuIconUtil.getLearnMoreIcon(), unit);
    }

    private HoneyClientEvent buildAnalyticsEvent(GraphQLFriendsNearbyFeedUnit feedUnit) {
        FriendsNearbyFeedUnitAnalyticsEventBuilder eventBuilder = helper.friendsNearbyEventBuilder;
        // The builder's static method produces the event from the tracking codes alone; no other
        // unit data goes into it.
        return FriendsNearbyFeedUnitAnalyticsEventBuilder.buildEvent(feedUnit.getTrackingCodes());
    }

    private void openLearnMoreLink(View view) {
        Uri uri = new Uri.Builder().scheme(FBLinks.FACEBOOK_SCHEME).authority("faceweb").path("f")
                .appendQueryParameter("href", "/tour/locationsharing/learnmore").build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        helper.getSecureContextHelper().startFacebookActivity(intent, view.getContext());
    }
}
