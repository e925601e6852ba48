/*
 * Click listener for the view-edit-history item. It logs the click under the action name it was
 * given, then asks the helper to show the feed unit's edit history in the captured context.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3 implements MenuItem.OnMenuItemClickListener {
  final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
  final FeedUnit feedUnit;
  final PopoverMenu subMenu;
  final String actionName;
  final Context context;

  NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
      FeedUnit feedUnit, PopoverMenu popoverMenu, String str, Context context) {
    this.options = options;
    this.feedUnit = feedUnit;
    this.subMenu = popoverMenu;
    this.actionName = str;
    this.context = context;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    NewsFeedStoryMenuHelper.logViewHistoryItemClick(options.helper, feedUnit, subMenu, item, actionName);
    // Works on the feed unit itself, so this listener holds no GraphQLStory.
    options.helper.viewEditHistory(feedUnit, context);
    return true;
  }
}
