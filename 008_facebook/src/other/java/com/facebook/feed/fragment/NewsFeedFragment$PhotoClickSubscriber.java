/*
 * Requests a follow-up feed unit with the PHOTO_CLICK action type when a photo click event arrives
 * for a feed story.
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

    NewsFeedFragment$PhotoClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(StoryEvents.PhotoClickedEvent event) {
        // The root story id is used when present, otherwise the story's own id. For example,
        // rootStoryId null and storyId s1 fetches for s1.
        NewsFeedFragment.fetchFollowUpUnit(this.fragment, event.rootStoryId == null ? event.storyId : event.rootStoryId, GraphQLFollowUpFeedUnitActionType.PHOTO_CLICK);
    }

    public final void onEvent(FbEvent fbEvent) {
        handleEvent((StoryEvents.PhotoClickedEvent) fbEvent);
    }
}
