package com.facebook.feed.menu;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Click listener for the remove-place menu item. It builds an intent with the
 * STORY_REMOVE_PLACE_BROADCAST action and the story under the extra key "story", passes it to b on
 * the LocalBroadcastManager for the captured context, and returns true.
 */
class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4
    implements MenuItem.OnMenuItemClickListener
{

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        // Any receiver that handles this action must read the story back from the extra key
        // "story" and match this exact action string.
        LocalBroadcastManager.getInstance(context).b((new Intent("com.facebook.places.feed.ui.STORY_REMOVE_PLACE_BROADCAST")).putExtra("story", story));
        return true;
    }

    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final Context context;
    final GraphQLStory story;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsfeedstorymenuoptions,
            Context context1, GraphQLStory graphqlstory)
    {
        options = newsfeedstorymenuoptions;
        context = context1;
        story = graphqlstory;
    }
}
