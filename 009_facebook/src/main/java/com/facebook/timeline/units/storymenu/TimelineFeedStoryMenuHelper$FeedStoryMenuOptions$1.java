/*
 * Click listener for the view history menu item. It keeps the story and context captured when the
 * menu was built, and on click calls the helper's handleStoryClick, which opens the story's edit
 * history.
 */
package com.facebook.timeline.units.storymenu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.graphql.model.GraphQLStory;

class TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final GraphQLStory story;
    final Context context;
    final TimelineFeedStoryMenuHelper$FeedStoryMenuOptions options;

    TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$1(TimelineFeedStoryMenuHelper$FeedStoryMenuOptions feedStoryMenuOptions, GraphQLStory graphQLStory, Context context) {
        this.options = feedStoryMenuOptions;
        this.story = graphQLStory;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.options.helper.handleStoryClick(this.story, this.context);
        // Returning true consumes the click, so no other handler runs for it.
        return true;
    }
}
