/*
 * Removes a deleted story from a news feed fragment when a story-delete event arrives. If the
 * event has no cache id but does have a legacy API id, the story is looked up in the fragment's
 * story collection and removed only if found; otherwise removal goes by cache id together with the
 * root cache id.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$StoryDeleteSubscriber extends HideEvents.StoryDeleteEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$StoryDeleteSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$StoryDeleteSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(HideEvents$StoryDeleteEvent event) {
        String storyCacheId = event.getStoryCacheId();
        String legacyApiStoryId = event.getLegacyApiStoryId();
        String rootStoryCacheId = event.getRootStoryCacheId();
        // When both ids are null this branch is skipped, and removal by cache id runs with a null
        // cache id.
        if (storyCacheId == null && legacyApiStoryId != null) {
            GraphQLStory story = this.fragment.storyCollection.findStoryByLegacyId(legacyApiStoryId);
            if (story != null) {
                NewsFeedFragment.removeStory(this.fragment, story);
            }
        } else {
            NewsFeedFragment.removeStoryByCacheId(this.fragment, storyCacheId, rootStoryCacheId);
        }
    }

    public final void onEvent(FbEvent fbEvent) {
        handleEvent((HideEvents$StoryDeleteEvent) fbEvent);
    }
}
