/*
 * Reports an outbound click as an OUTBOUND_CLICK follow-up action on the fragment. It uses the
 * parent story id when the event has one and the story id otherwise, e.g. storyId "S" with
 * parentStoryId "P" is reported under "P".
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$OutboundClickSubscriber extends StoryEvents.OutboundClickedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$OutboundClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(StoryEvents.OutboundClickedEvent event) {
        this.fragment.onFollowUpAction(event.parentStoryId == null ? event.storyId : event.parentStoryId, GraphQLFollowUpFeedUnitActionType.OUTBOUND_CLICK);
    }
}
