/*
 * Click listener for the edit-story menu item. It hands the captured story and context to
 * editStory on the helper, which it reaches through the owning options object, and returns true so
 * the click counts as handled.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2
    implements MenuItem.OnMenuItemClickListener
{

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        // The context comes from the menu's anchor view and is captured when the item is added.
        options.helper.editStory(story, context);
        return true;
    }

    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final GraphQLStory story;
    final Context context;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsfeedstorymenuoptions,
            GraphQLStory graphqlstory, Context context1)
    {
        options = newsfeedstorymenuoptions;
        story = graphqlstory;
        context = context1;
    }
}
