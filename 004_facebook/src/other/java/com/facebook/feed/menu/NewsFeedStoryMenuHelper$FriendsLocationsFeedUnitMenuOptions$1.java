/*
 * Menu item listener that opens the location-sharing learn-more page through its owning options
 * object and reports the click as handled.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

class NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final View view;
    final NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions options;

    NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions newsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions, View view) {
        this.options = newsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The view is kept so that openLearnMore can take its context when launching.
        this.options.openLearnMore(this.view);
        return true;
    }
}
