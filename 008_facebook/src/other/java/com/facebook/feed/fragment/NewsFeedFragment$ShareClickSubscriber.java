/*
 * Requests a follow-up feed unit with the SHARE action type when a share click event arrives for a
 * story.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.ufiservices.event.UfiEvents;

class NewsFeedFragment$ShareClickSubscriber extends UfiEvents.ShareClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$ShareClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$ShareClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(UfiEvents.ShareClickedEvent event) {
        // rootStoryId is used when it is non-null, otherwise storyId, so the request targets the
        // root story whenever the event names one.
        NewsFeedFragment.fetchFollowUpUnit(this.fragment, event.rootStoryId == null ? event.storyId : event.rootStoryId, GraphQLFollowUpFeedUnitActionType.SHARE);
    }

    public final void onEvent(FbEvent fbEvent) {
        handleEvent((UfiEvents.ShareClickedEvent) fbEvent);
    }
}
