/*
 * Dialog click listener that deletes the captured story through its helper.
 */
package com.facebook.feed.menu;

import android.content.DialogInterface;

import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$2 implements DialogInterface.OnClickListener {
    final GraphQLStory story;
    final NewsFeedStoryMenuHelper helper;

    NewsFeedStoryMenuHelper$2(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, GraphQLStory graphQLStory) {
        this.helper = newsFeedStoryMenuHelper;
        this.story = graphQLStory;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked, so any click routed here deletes the story.
        this.helper.deleteStory(this.story);
    }
}
