/*
 * Menu item listener for the Learn More entry of friends-nearby units. It calls openLearnMore on
 * its options object with the kept view.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final View view;
    final NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options;

    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions newsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions, View view) {
        this.options = newsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.options.openLearnMore(this.view);
        // Returning true tells the menu the click was handled.
        return true;
    }
}
