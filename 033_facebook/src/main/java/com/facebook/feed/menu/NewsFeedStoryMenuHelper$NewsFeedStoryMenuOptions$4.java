/*
 * Click listener for the Remove Location item. It logs the click and then broadcasts the story
 * locally under the remove-place action, matching the add-place listener apart from the action
 * string.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4 implements MenuItem.OnMenuItemClickListener {
    final Context context;
    final FeedUnit feedUnit;
    final PopoverMenu menu;
    final GraphQLStory story;
    final String title;
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsFeedStoryMenuOptions, FeedUnit feedUnit, PopoverMenu popoverMenu, String title, Context context, GraphQLStory graphQLStory) {
        this.options = newsFeedStoryMenuOptions;
        this.feedUnit = feedUnit;
        this.menu = popoverMenu;
        this.title = title;
        this.context = context;
        this.story = graphQLStory;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.options.helper.logMenuItem(this.feedUnit, this.menu, item, this.title, true);
        // Receivers tell adding from removing by the action string alone; both broadcasts use the
        // same "story" extra key.
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent("com.facebook.places.feed.ui.STORY_REMOVE_PLACE_BROADCAST").putExtra("story", this.story));
        return true;
    }
}
