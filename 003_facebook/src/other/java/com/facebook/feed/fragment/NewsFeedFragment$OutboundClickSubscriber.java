/*
 * Shows a follow-up feed unit after an outbound click on a story, keyed by the parent story id
 * when the event has one and by the story id otherwise.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$OutboundClickSubscriber extends StoryEvents.OutboundClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$OutboundClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$OutboundClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        StoryEvents.OutboundClickedEvent outboundClickedEvent = (StoryEvents.OutboundClickedEvent) fbEvent;
        // For example, parentStoryId P with storyId S gives P; a null parent with storyId S gives
        // S.
        String str = outboundClickedEvent.parentStoryId == null ? outboundClickedEvent.storyId : outboundClickedEvent.parentStoryId;
        NewsFeedFragment.showFollowUpUnit(this.fragment, str, GraphQLFollowUpFeedUnitActionType.OUTBOUND_CLICK);
    }
}
