package com.facebook.timeline.units.storymenu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Click listener bound to the privacy item. It calls the helper's editPrivacy and returns true to
 * consume the click.
 */
class TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$3 implements MenuItem.OnMenuItemClickListener {
    final GraphQLStory story;
    final Context context;
    final TimelineFeedStoryMenuHelper$FeedStoryMenuOptions options;

    TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$3(TimelineFeedStoryMenuHelper$FeedStoryMenuOptions feedStoryMenuOptions, GraphQLStory graphQLStory, Context context) {
        this.options = feedStoryMenuOptions;
        this.story = graphQLStory;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.options.helper.editPrivacy(this.story, this.context);
        return true;
    }
}
