/*
 * Starts the chaining section animation on a hovered story while hover chaining is on. The story
 * is looked up by parent id or story id and checked for eligibility. If its chaining section is
 * still GONE, it is replaced in the feed by a copy set to START_ANIMATE, a DataSetInvalidated
 * event is posted and the fragment is told that chaining was triggered.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$StoryHoverSubscriber extends StoryEvents.StoryHoveredEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$StoryHoverSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$StoryHoverSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        StoryEvents.StoryHoverEvent storyHoverEvent = (StoryEvents.StoryHoverEvent) fbEvent;
        if (this.fragment.hoverChainingEnabled) {
            String str;
            // The parent id wins when present; for example, parent P with story S looks up P.
            if (storyHoverEvent.parentStoryId == null) {
                str = storyHoverEvent.storyId;
            } else {
                str = storyHoverEvent.parentStoryId;
            }
            GraphQLStory story = this.fragment.lookupStory(str);
            // An id that the fragment cannot resolve ends the handling with no change.
            if (story != null) {
                // Eligibility is checked on the attached story of a reshare; the hovered story itself is updated.
                GraphQLStory chainingStory = story;
                if (story.isReshare() && story.hasAttachedStory()) {
                    chainingStory = story.getAttachedStory();
                }
                // Suppression and view state are read from the hovered story. Any state other than
                // GONE leaves it unchanged, so a second hover after START_ANIMATE does not trigger
                // it again.
                if (!story.isChainingSuppressed() && this.fragment.hoverChainingEnabled && this.fragment.chainingEligibility.canShowChaining(chainingStory) && story.getChainingSectionViewState() == GraphQLStory$ChainingSectionViewState.GONE) {
                    GraphQLStory animatingStory = this.fragment.storyMutator.withChainingSectionViewState(story, GraphQLStory$ChainingSectionViewState.START_ANIMATE);
                    this.fragment.feedUnitCollection.replaceFeedUnit(animatingStory);
                    this.fragment.eventBus.post((KeyedEvent) new DataSetInvalidated());
                    // The fragment receives the story as found, not the animating copy now held in
                    // the collection.
                    NewsFeedFragment.onChainingTriggered(this.fragment, story);
                }
            }
        }
    }
}
