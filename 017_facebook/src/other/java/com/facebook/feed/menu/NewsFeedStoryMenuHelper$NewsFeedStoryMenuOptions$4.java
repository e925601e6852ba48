/*
 * Click listener for the edit-privacy item. It logs the click with the feed unit, the containing
 * menu and the analytics name, then asks the helper to open privacy editing for the feed unit in
 * the captured context.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4 implements MenuItem.OnMenuItemClickListener {
  final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
  final FeedUnit feedUnit;
  final PopoverMenu subMenu;
  final String analyticsName;
  final Context context;

  NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
      FeedUnit feedUnit, PopoverMenu popoverMenu, String str, Context context) {
    this.options = options;
    this.feedUnit = feedUnit;
    this.subMenu = popoverMenu;
    this.analyticsName = str;
    this.context = context;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    NewsFeedStoryMenuHelper.logEditPrivacyItemClick(options.helper, feedUnit, subMenu, item, analyticsName);
    // Logging comes before the action, as in the other story menu listeners.
    options.helper.editPrivacy(feedUnit, context);
    return true;
  }
}
