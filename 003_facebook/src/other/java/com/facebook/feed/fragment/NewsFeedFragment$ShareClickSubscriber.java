/*
 * Shows a follow-up feed unit after a share click, keyed by the parent story id when the event has
 * one and by the story id otherwise.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$ShareClickSubscriber extends UfiEvents.ShareClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$ShareClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$ShareClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        UfiEvents.ShareClickedEvent shareClickedEvent = (UfiEvents.ShareClickedEvent) fbEvent;
        // For example, parentStoryId P with storyId S gives P; a null parent with storyId S gives
        // S.
        String str = shareClickedEvent.parentStoryId == null ? shareClickedEvent.storyId : shareClickedEvent.parentStoryId;
        NewsFeedFragment.showFollowUpUnit(this.fragment, str, GraphQLFollowUpFeedUnitActionType.SHARE);
    }
}
