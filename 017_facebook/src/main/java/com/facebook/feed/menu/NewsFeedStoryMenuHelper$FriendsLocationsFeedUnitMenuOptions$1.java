/*
 * Menu click listener for the friends-locations "Learn more" item. It keeps the options object and
 * anchor view it was built with, and on click passes both to the static openLocationsLearnMore.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

class NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
  final NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions options;
  final View anchor;

  NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1(
      NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions options, View view) {
    this.options = options;
    this.anchor = view;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions.openLocationsLearnMore(options, anchor);
    // Returning true tells the menu the click was handled.
    return true;
  }
}
