/*
 * Connects composer post events to the timeline. Optimistic story changes notify the fragment or
 * reload optimistic stories. A failed post is soft-reported with the profile id and reloads the
 * timeline, and so does a completed post.
 */
package com.facebook.timeline;

import com.facebook.feed.util.composer.ComposerActivityReceiver$Listener;
import com.facebook.graphql.model.GraphQLStory;

class TimelineFragment$17 implements ComposerActivityReceiver$Listener {
    final TimelineFragment fragment;

    TimelineFragment$17(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    /**
     * Target matching goes to the fragment's static helper, the same one the offline post loader
     * listener uses.
     */
    public final boolean isStoryForTarget(long targetId, GraphQLStory graphQLStory) {
        return TimelineFragment.isStoryForTarget(this.fragment, targetId, graphQLStory);
    }

    public final void onOptimisticStoryUpdated(GraphQLStory graphQLStory) {
        this.fragment.notifyDataChanged();
    }

    public final void onOptimisticStoryAdded() {
        this.fragment.reloadOptimisticStories();
    }

    public final void onPostFailed() {
        this.fragment.notifyDataChanged();
        TimelineFragment.reportSoftError(this.fragment, "timeline_optimistic_post_failed", "Failed to post to profile " + this.fragment.timelineContext.getProfileId());
        this.fragment.reloadTimeline();
    }

    public final void onPostCompleted() {
        this.fragment.reloadTimeline();
    }
}
