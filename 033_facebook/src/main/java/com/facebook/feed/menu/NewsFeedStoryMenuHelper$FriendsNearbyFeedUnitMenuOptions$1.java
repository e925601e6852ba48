/*
 * Click listener for the Learn More item on a friends-nearby unit. It delegates to openLearnMore
 * with the view the menu was opened for and reports the click as handled.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final View parentView;
    final NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options;

    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions friendsNearbyFeedUnitMenuOptions, View view) {
        this.options = friendsNearbyFeedUnitMenuOptions;
        this.parentView = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.options.openLearnMore(this.parentView);
        return true;
    }
}
