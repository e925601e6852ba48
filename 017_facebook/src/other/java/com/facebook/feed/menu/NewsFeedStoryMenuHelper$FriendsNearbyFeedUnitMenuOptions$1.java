/*
 * Click listener for the friends-nearby "Learn more" item. It keeps the options and anchor view it
 * was built with, passes them to the static openNearbyLearnMore on click, and reports the click as
 * handled.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
  final NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options;
  final View anchor;

  NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(
      NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options, View view) {
    this.options = options;
    this.anchor = view;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions.openNearbyLearnMore(options, anchor);
    return true;
  }
}
