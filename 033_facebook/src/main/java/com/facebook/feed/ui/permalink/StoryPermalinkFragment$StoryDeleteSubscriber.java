/*
 * Closes the permalink screen when the story attached to the shown story is deleted. The deleted
 * story's cache id is compared with the attached story's cache id. On a match, and only while the
 * fragment is alive, back navigation runs and the outer story's id is removed from the story
 * cache.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.HideEvents;
import com.facebook.feed.util.event.HideEvents$StoryDeleteEvent;
import com.google.common.collect.ImmutableList;

class StoryPermalinkFragment$StoryDeleteSubscriber extends HideEvents.StoryDeleteEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$StoryDeleteSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(HideEvents$StoryDeleteEvent storyDeleteEvent) {
        // This stays null when there is no attached story, and the null check below then makes the
        // condition false.
        String attachedStoryCacheId = null;
        if (this.fragment.story.getAttachedStory() != null) {
            attachedStoryCacheId = this.fragment.story.getAttachedStory().getCacheId();
        }
        if (storyDeleteEvent.getStoryCacheId() != null && attachedStoryCacheId != null && storyDeleteEvent.getStoryCacheId().equals(attachedStoryCacheId) && this.fragment.isAlive()) {
            // Back navigation runs before the cache removal, and the id removed is the outer
            // story's, not the deleted attached story's.
            this.fragment.getHostingActivity().onBackPressed();
            ImmutableList storyIds = ImmutableList.of(this.fragment.story.getId());
            this.fragment.storyCache.removeStories(storyIds);
        }
    }
}
