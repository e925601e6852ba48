/*
 * Click listener for the delete-story menu item. It hands the captured story and context to
 * confirmDeleteStory on the helper, which it reaches through the owning options object, and
 * returns true so the click counts as handled.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1
    implements MenuItem.OnMenuItemClickListener
{

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        // No deletion happens here; the helper's confirmDeleteStory gets the story and context.
        options.helper.confirmDeleteStory(story, context);
        return true;
    }

    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final GraphQLStory story;
    final Context context;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsfeedstorymenuoptions,
            GraphQLStory graphqlstory, Context context1)
    {
        options = newsfeedstorymenuoptions;
        story = graphqlstory;
        context = context1;
    }
}
