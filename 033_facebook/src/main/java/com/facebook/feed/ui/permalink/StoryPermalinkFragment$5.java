/*
 * On success this request callback clears the loading state. On failure it puts previousStory back
 * as the fragment's story and pushes it to the adapter when one exists. Failure leaves the loading
 * state unchanged.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

class StoryPermalinkFragment$5 implements FutureCallback<OperationResult> {
    final GraphQLStory previousStory;
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$5(StoryPermalinkFragment storyPermalinkFragment, GraphQLStory graphQLStory) {
        this.fragment = storyPermalinkFragment;
        this.previousStory = graphQLStory;
    }

    @Override
    public void onSuccess(OperationResult operationResult) {
        StoryPermalinkFragment.setLoading(this.fragment, false);
    }

    @Override
    public void onFailure(Throwable th) {
        // Restore the story as it was before the request
        this.fragment.story = this.previousStory;
        // With no adapter, only the fragment's field is restored.
        if (this.fragment.feedAdapter != null) {
            this.fragment.feedAdapter.setStory(this.fragment.story);
        }
    }
}
