/*
 * Reacts to a story-delete event by removing the story from the news feed fragment. When the event
 * has no story id but has a cache id, the story is looked up in the fragment's feed unit
 * collection by cache id and removed if found, and otherwise nothing happens; in every other case
 * removal goes by the event's story id.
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

    /**
     * The byte argument is ignored; this overload only forwards to the private constructor.
     */
    NewsFeedFragment$StoryDeleteSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        HideEvents$StoryDeleteEvent storyDeleteEvent = (HideEvents$StoryDeleteEvent) fbEvent;
        if (storyDeleteEvent.storyId == null && storyDeleteEvent.storyCacheId != null) {
            GraphQLStory story = this.fragment.feedUnitCollection.getStoryByCacheId(storyDeleteEvent.storyCacheId);
            if (story != null) {
                NewsFeedFragment.removeStory(this.fragment, story);
                return;
            }
            return;
        }
        // An event carrying neither id still reaches removeStoryWithId, with a null story id.
        NewsFeedFragment.removeStoryWithId(this.fragment, storyDeleteEvent.storyId);
    }
}
