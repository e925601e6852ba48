/*
 * Click listener for the Delete item of a story menu: it logs the click with the captured menu and
 * action name, then asks the helper to confirm the delete for the story in the given context.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final FeedUnit unit;
    final PopoverMenu menu;
    final String actionName;
    final GraphQLStory story;
    final Context context;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
            FeedUnit unit, PopoverMenu menu, String actionName, GraphQLStory story, Context context) {
        this.options = options;
        this.unit = unit;
        this.menu = menu;
        this.actionName = actionName;
        this.story = story;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NewsFeedStoryMenuHelper.logDeleteItemClick(options.helper, unit, menu, item, actionName);
        options.helper.confirmDeleteStory(story, context);
        return true;
    }
}
