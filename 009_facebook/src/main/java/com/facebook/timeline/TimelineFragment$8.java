/*
 * Listens to the offline post loader. Load start does nothing, a finished load reloads optimistic
 * stories, and target matching uses the fragment's shared isStoryForTarget helper.
 */
package com.facebook.timeline;

import com.facebook.feed.util.composer.OfflinePostLoader$Listener;
import com.facebook.graphql.model.GraphQLStory;

class TimelineFragment$8 implements OfflinePostLoader$Listener {
    final TimelineFragment fragment;

    TimelineFragment$8(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    public final void onLoadStarted() {
    }

    public final void onLoadFinished() {
        this.fragment.reloadOptimisticStories();
    }

    public final boolean isStoryForTarget(long targetId, GraphQLStory graphQLStory) {
        return TimelineFragment.isStoryForTarget(this.fragment, targetId, graphQLStory);
    }
}
