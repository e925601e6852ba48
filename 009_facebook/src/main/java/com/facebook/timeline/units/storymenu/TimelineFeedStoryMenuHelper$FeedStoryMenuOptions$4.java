/*
 * Click listener for the delete menu item. It deletes nothing itself; it opens the helper's
 * confirmation dialog and passes along the view, which supplies the dialog's context and is later
 * carried in the delete event.
 */
package com.facebook.timeline.units.storymenu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.graphql.model.GraphQLStory;

class TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$4 implements MenuItem.OnMenuItemClickListener {
    final GraphQLStory story;
    final View view;
    final TimelineFeedStoryMenuHelper$FeedStoryMenuOptions options;

    TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$4(TimelineFeedStoryMenuHelper$FeedStoryMenuOptions feedStoryMenuOptions, GraphQLStory graphQLStory, View view) {
        this.options = feedStoryMenuOptions;
        this.story = graphQLStory;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.options.helper.showDeleteConfirmDialog(this.story, this.view);
        return true;
    }
}
