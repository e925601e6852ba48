/*
 * Click listener for the plain hide item of a hideable unit. It keeps the options, the feed unit
 * and the anchor view. On click it first notifies the menu helper of the hide, then asks the
 * options to hide the unit.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.HideableUnit;

class NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
  final NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions options;
  final FeedUnit feedUnit;
  final View anchor;

  NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions options,
      FeedUnit feedUnit, View view) {
    this.options = options;
    this.feedUnit = feedUnit;
    this.anchor = view;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    options.menuHelper.onHideUnitClicked(feedUnit, anchor);
    // The unit is cast to HideableUnit here, and the raw options type lets hideUnit accept it
    // unchecked.
    options.hideUnit((HideableUnit) feedUnit, anchor);

    return true;
  }
}
