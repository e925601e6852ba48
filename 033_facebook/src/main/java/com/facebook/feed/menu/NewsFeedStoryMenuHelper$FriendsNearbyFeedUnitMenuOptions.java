/*
 * Menu options for friends-nearby units. For this type the base class adds neither a Hide item nor
 * ad items, so this class appends a Learn More item that opens a location-sharing help page in an
 * activity. A hide event from the friends-nearby builder is supplied for the shared hide path.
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
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;

class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLFriendsNearbyFeedUnit> {
    final NewsFeedStoryMenuHelper menuHelper;

    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    @Override
    public void prepareMenu(PopoverMenu menu, FeedUnit feedUnit, View parentView) {
        // When the unit is not a NegativeFeedbackActionsUnit, the base call returns early with no
        // Hide or ad items, so Learn More follows only the items added by the shared base.
        super.prepareMenu(menu, feedUnit, parentView);
        MenuItem learnMore = menu.addItem(R.string.generic_learn_more);
        learnMore.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(this, parentView));
    }

    @Override
    protected HoneyClientEvent createAnalyticsEvent(GraphQLFriendsNearbyFeedUnit feedUnit, View parentView) {
        // Built from the unit's tracking data, with false passed as in the other hide events.
        return this.menuHelper.friendsNearbyEventBuilder.createHideEvent(feedUnit.getTracking(), false);
    }

    void openLearnMore(View parentView) {
        // The help page path goes into an href query parameter rather than into the URI path;
        // appendQueryParameter encodes its slashes.
        Uri uri = new Uri.Builder().scheme(FBLinks.baseHost).authority("faceweb").path("f").appendQueryParameter("href", "/tour/locationsharing/learnmore").build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The activity is started with the context of the view the menu belongs to.
        this.menuHelper.getSecureContextHelper().startFacebookActivity(intent, parentView.getContext());
    }
}
