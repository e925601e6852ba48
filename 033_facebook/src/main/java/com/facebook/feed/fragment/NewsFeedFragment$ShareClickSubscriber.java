/*
 * Reports a share click as a SHARE follow-up action on the fragment. It uses the parent story id
 * when the event carries one and the story id otherwise.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$ShareClickSubscriber extends UfiEvents.ShareClickedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$ShareClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(UfiEvents.ShareClickedEvent event) {
        this.fragment.onFollowUpAction(event.parentStoryId == null ? event.storyId : event.parentStoryId, GraphQLFollowUpFeedUnitActionType.SHARE);
    }
}
