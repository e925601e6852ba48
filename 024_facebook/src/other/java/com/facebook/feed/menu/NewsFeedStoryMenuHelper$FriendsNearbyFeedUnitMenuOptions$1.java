/*
 * Click listener for the Learn more item of the friends-nearby menu; it reaches the private
 * openLearnMoreLink through the options class's static accessor and returns true to consume the
 * click.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options;
    final View view;

    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options,
            View view) {
        this.options = options;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions.callOpenLearnMoreLink(options, view);
        return true;
    }
}
