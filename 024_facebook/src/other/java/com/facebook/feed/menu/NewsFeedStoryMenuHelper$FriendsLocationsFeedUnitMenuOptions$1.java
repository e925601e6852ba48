/*
 * Click listener for the Learn more item of the friends-locations menu.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

class NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions options;
    final View view;

    NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions options,
            View view) {
        this.options = options;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions.callOpenLearnMoreLink(options, view);
        return true;
    }
}
