/*
 * Click listener for a story's Delete item. It logs the click with the action title captured when
 * the menu was built, then asks the helper for a confirmation dialog, so nothing is deleted until
 * the user confirms.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final Context context;
    final FeedUnit feedUnit;
    final PopoverMenu menu;
    final GraphQLStory story;
    final String title;
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsFeedStoryMenuOptions, FeedUnit feedUnit, PopoverMenu popoverMenu, String title, GraphQLStory graphQLStory, Context context) {
        this.options = newsFeedStoryMenuOptions;
        this.feedUnit = feedUnit;
        this.menu = popoverMenu;
        this.title = title;
        this.story = graphQLStory;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The menu logged is the one the item was added to, which may be the More submenu rather
        // than the top-level menu.
        this.options.helper.logMenuItem(this.feedUnit, this.menu, item, this.title, true);
        this.options.helper.confirmDeleteStory(this.story, this.context);
        return true;
    }
}
