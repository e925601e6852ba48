/*
 * Click listener for the Add place item of a story menu: after logging the click, it sends an
 * in-process broadcast carrying the story, leaving the actual place editing to whichever receiver
 * listens for that action.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final FeedUnit unit;
    final PopoverMenu menu;
    final String actionName;
    final Context context;
    final GraphQLStory story;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
            FeedUnit unit, PopoverMenu menu, String actionName, Context context, GraphQLStory story) {
        this.options = options;
        this.unit = unit;
        this.menu = menu;
        this.actionName = actionName;
        this.context = context;
        this.story = story;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        options.helper.logMenuItem(unit, menu, item, actionName, true);
        // LocalBroadcastManager delivers only to receivers registered in this app's process; the
        // story is attached under the "story" extra key, which a receiver must read back.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.facebook.places.feed.ui.STORY_ADD_PLACE_BROADCAST").putExtra("story", story));
        return true;
    }
}
