/*
 * Starts story chaining when a story is hovered and chaining is enabled. The story is looked up
 * under its parent id when set, else its own id. It proceeds only if the story has not fetched
 * chaining, the helper allows chaining and the chaining section is GONE. A copy marked
 * START_ANIMATE then replaces it, rows are invalidated, and chained stories are fetched.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$StoryHoverSubscriber extends StoryEvents.StoryHoveredEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$StoryHoverSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(StoryEvents.StoryHoverEvent event) {
        if (this.fragment.storyChainingEnabled) {
            String storyId = event.parentStoryId == null ? event.storyId : event.parentStoryId;
            GraphQLStory story = this.fragment.findStory(storyId);
            if (story != null) {
                // Eligibility may be checked on the attached story; the hovered story is what gets updated.
                GraphQLStory chainingStory = story.hasAttachedStory() && story.isShareStory() ? story.getAttachedStory() : story;
                // Once the START_ANIMATE copy is in the collection, its state is no longer GONE,
                // so a later hover that finds that copy skips this branch.
                if (!story.hasFetchedChaining() && this.fragment.storyChainingEnabled && this.fragment.storyChainingHelper.canShowChaining(chainingStory) && story.getChainingSectionViewState() == GraphQLStory$ChainingSectionViewState.GONE) {
                    this.fragment.feedUnitCollection.replaceUnit(this.fragment.storyMutator.setChainingSectionViewState(story, GraphQLStory$ChainingSectionViewState.START_ANIMATE));
                    this.fragment.rowsEventBus.post(new DataSetInvalidated());
                    // The fetch receives the story as it was found, not the START_ANIMATE copy
                    // that replaced it.
                    this.fragment.fetchChainedStories(story);
                }
            }
        }
    }
}
