/*
 * Future callback for a story load. On success the story goes through a private helper to
 * NewsFeedFragment.attachSubstoriesToFeed. On failure the throwable is logged under the fragment's
 * LOG_TAG and nothing else changes.
 */
package com.facebook.feed.fragment;

import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

class NewsFeedFragment$16 implements FutureCallback<GraphQLStory> {
    final NewsFeedFragment fragment;

    NewsFeedFragment$16(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onSuccess(GraphQLStory story) {
        handleSuccess(story);
    }

    private void handleSuccess(GraphQLStory graphQLStory) {
        NewsFeedFragment.attachSubstoriesToFeed(this.fragment, graphQLStory);
    }

    @Override
    public void onFailure(Throwable throwable) {
        BLog.error(NewsFeedFragment.LOG_TAG, "Failed to load substories", throwable);
    }
}
