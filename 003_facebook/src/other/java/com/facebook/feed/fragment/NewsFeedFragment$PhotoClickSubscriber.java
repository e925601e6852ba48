/*
 * Shows a follow-up feed unit after a photo click, keyed by the parent story id when the event has
 * one and by the story id otherwise.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$PhotoClickSubscriber extends StoryEvents.PhotoClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$PhotoClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$PhotoClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        StoryEvents.PhotoClickedEvent photoClickedEvent = (StoryEvents.PhotoClickedEvent) fbEvent;
        // For example, parentStoryId P with storyId S gives P; a null parent with storyId S gives
        // S.
        String str = photoClickedEvent.parentStoryId == null ? photoClickedEvent.storyId : photoClickedEvent.parentStoryId;
        NewsFeedFragment.showFollowUpUnit(this.fragment, str, GraphQLFollowUpFeedUnitActionType.PHOTO_CLICK);
    }
}
