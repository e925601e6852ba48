/*
 * Menu options for GraphQLFriendsNearbyFeedUnit. They keep the hideable base menu, add a Learn
 * More item with an icon, and build the hide analytics event from the unit's tracking codes. Learn
 * More builds the same link as the friends-locations options and starts it through the helper's
 * launcher.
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

class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions {
    final NewsFeedStoryMenuHelper helper;

    private NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper, (byte) 0);
        this.helper = newsFeedStoryMenuHelper;
    }

    // Package-visible entry to the private constructor.
    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, byte b) {
        this(newsFeedStoryMenuHelper);
    }

    @Override
    protected final HoneyClientEvent createHideEvent(HideableUnit hideableUnit) {
        // A unit that is not a GraphQLFriendsNearbyFeedUnit throws ClassCastException here.
        return buildFriendsNearbyHideEvent((GraphQLFriendsNearbyFeedUnit) hideableUnit);
    }

    @Override
    public final void buildMenu(PopoverMenu popoverMenu, FeedUnit feedUnit, View view) {
        // For a friends-nearby unit, the hideable base adds only its own parent's items and
        // returns early, so neither Hide nor Save is added.
        super.buildMenu(popoverMenu, feedUnit, view);
        MenuItem item = popoverMenu.add(R.string.generic_learn_more).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(this, view));
        NewsFeedStoryMenuHelper newsFeedStoryMenuHelper = this.helper;
        StoryMenuIconUtil storyMenuIconUtil = this.helper.storyMenuIconUtil;
        // The icon comes from the static StoryMenuIconUtil.getLearnMoreIcon and is applied by the
        // helper, which also receives the feed unit.
        newsFeedStoryMenuHelper.setMenuItemIcon(item, StoryMenuIconUtil.getLearnMoreIcon(), feedUnit);
    }

    private HoneyClientEvent buildFriendsNearbyHideEvent(GraphQLFriendsNearbyFeedUnit graphQLFriendsNearbyFeedUnit) {
        FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyFeedUnitAnalyticsEventBuilder = this.helper.friendsNearbyAnalyticsEventBuilder;
        // The event is built only from the unit's tracking codes.
        return FriendsNearbyFeedUnitAnalyticsEventBuilder.buildHideEvent(graphQLFriendsNearbyFeedUnit.getTrackingCodes());
    }

    void openLearnMore(View view) {
        // This is the same link as the friends-locations learn-more page.
        Uri build = new Uri.Builder().scheme(FBLinks.SCHEME).authority("faceweb").path("f").appendQueryParameter("href", "/tour/locationsharing/learnmore").build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(build);
        this.helper.getActivityLauncher().startActivity(intent, view.getContext());
    }
}
