/*
 * Click listener for the Edit post item of a story menu: it logs the click through the helper's
 * edit-click logger with the captured menu and action name, then hands the story and context to
 * the helper's editStory.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final FeedUnit unit;
    final PopoverMenu menu;
    final String actionName;
    final GraphQLStory story;
    final Context context;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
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
        NewsFeedStoryMenuHelper.logEditItemClick(options.helper, unit, menu, item, actionName);
        options.helper.editStory(story, context);
        return true;
    }
}
