/*
 * Click listener for a story's delete item. It logs the click with the feed unit, the menu holding
 * the item and the delete analytics name. It then asks the helper either to show the story's
 * delete options or to confirm the delete.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
  final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
  final FeedUnit feedUnit;
  final PopoverMenu subMenu;
  final String deleteAnalyticsName;
  final GraphQLStory story;
  final Context context;

  NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
      FeedUnit feedUnit, PopoverMenu popoverMenu, String str, GraphQLStory graphQLStory, Context context) {
    this.options = options;
    this.feedUnit = feedUnit;
    this.subMenu = popoverMenu;
    this.deleteAnalyticsName = str;
    this.story = graphQLStory;
    this.context = context;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // The click is logged before the delete flow opens, so it is recorded whichever path follows.
    NewsFeedStoryMenuHelper.logDeleteItemClick(options.helper, feedUnit, subMenu, menuItem, deleteAnalyticsName);

    // Stories that have delete options get those options; all others go straight to delete
    // confirmation.
    if (story.hasDeleteOptions()) {
      options.helper.showDeleteOptions(story, context);
    } else {
      options.helper.confirmDeleteStory(story, context);
    }
    return true;
  }
}
