/*
 * Click listener for the edit story menu item. On click it passes the captured story and context
 * to the helper's editStory, which posts an edit event on the timeline bus before the base editing
 * flow runs.
 */
package com.facebook.timeline.units.storymenu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.graphql.model.GraphQLStory;

class TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$2 implements MenuItem.OnMenuItemClickListener {
    final GraphQLStory story;
    final Context context;
    final TimelineFeedStoryMenuHelper$FeedStoryMenuOptions options;

    TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$2(TimelineFeedStoryMenuHelper$FeedStoryMenuOptions feedStoryMenuOptions, GraphQLStory graphQLStory, Context context) {
        this.options = feedStoryMenuOptions;
        this.story = graphQLStory;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.options.helper.editStory(this.story, this.context);
        return true;
    }
}
