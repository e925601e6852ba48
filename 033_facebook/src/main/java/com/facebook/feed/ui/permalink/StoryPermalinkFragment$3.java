/*
 * Handles reading a notification story from local storage. When a story comes back, it is resolved
 * and loaded into the fragment, given a permalink id if one exists, and displayed; a refresh
 * timing marker is then started and any queued action is applied once. A null story or any failure
 * falls back to a network fetch of the same id.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.apptab.state.TabTag;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.performancelogger.MarkerConfig;

class StoryPermalinkFragment$3 extends AbstractDisposableFutureCallback<GraphQLStory> {
    final String storyId;
    /**
     * Passed unchanged to setLoading once the story is shown.
     */
    final boolean loading;
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$3(StoryPermalinkFragment storyPermalinkFragment, String storyId, boolean loading) {
        this.fragment = storyPermalinkFragment;
        this.storyId = storyId;
        this.loading = loading;
    }


    protected void onSuccessfulResult(GraphQLStory graphQLStory) {
        // No stored story means a network fetch of the same id.
        if (graphQLStory == null) {
            StoryPermalinkFragment.fetchStory(this.fragment, this.storyId, true);
        } else {
            graphQLStory = StoryPermalinkFragment.resolveStory(this.fragment, graphQLStory);
            StoryPermalinkFragment.onStoryLoaded(this.fragment, graphQLStory);
            String permalinkId = StoryPermalinkFragment.getPermalinkId(this.fragment, graphQLStory);
            if (permalinkId != null) {
                // The story is rebuilt with the permalink id only when getPermalinkId finds one;
                // otherwise the resolved story is shown as is.
                graphQLStory = StoryPermalinkFragment.withPermalinkId(this.fragment, graphQLStory, permalinkId);
            }
            StoryPermalinkFragment.updateStory(this.fragment, graphQLStory);
            // This marker name is the one the network-fetch callback stops on success and cancels
            // on failure.
            this.fragment.performanceLogger.startMarker(new MarkerConfig("NotifPermalinkRefreshStoryTime")
                    .withTags(new AnalyticsTag[]{this.fragment.getAnalyticsTag(), TabTag.Notifications.analyticsTag}));
            StoryPermalinkFragment.setLoading(this.fragment, this.loading);
            // The queued action is cleared right after it is applied, so each queued action runs
            // at most once.
            if (this.fragment.pendingAction != null) {
                StoryPermalinkFragment.applyPendingAction(this.fragment, this.fragment.pendingAction);
                this.fragment.pendingAction = null;
            }
        }
    }

    protected void onNonCancellationFailure(Throwable throwable) {
        // A read failure is soft-reported, then handled like a miss by fetching from the network.
        this.fragment.getErrorReporter().softReport(StoryPermalinkFragment.ERROR_CATEGORY, "Error while getting notification story from DB", throwable);
        StoryPermalinkFragment.fetchStory(this.fragment, this.storyId, true);
    }
}
