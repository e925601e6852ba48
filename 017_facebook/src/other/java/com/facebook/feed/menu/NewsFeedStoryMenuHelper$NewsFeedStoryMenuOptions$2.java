/*
 * Click listener for a story's edit item. It logs the click with the feed unit, the containing
 * menu and the analytics name, then asks the helper to edit the story using the context captured
 * when the menu was built.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2 implements MenuItem.OnMenuItemClickListener {
  final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
  final FeedUnit feedUnit;
  final PopoverMenu subMenu;
  final String analyticsName;
  final GraphQLStory story;
  final Context context;

  NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
      FeedUnit feedUnit, PopoverMenu popoverMenu, String str, GraphQLStory graphQLStory, Context context) {
    this.options = options;
    this.feedUnit = feedUnit;
    this.subMenu = popoverMenu;
    this.analyticsName = str;
    this.story = graphQLStory;
    this.context = context;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The click is logged before the edit begins.
    NewsFeedStoryMenuHelper.logEditItemClick(options.helper, feedUnit, subMenu, item, analyticsName);
    options.helper.editStory(story, context);
    return true;
  }
}
