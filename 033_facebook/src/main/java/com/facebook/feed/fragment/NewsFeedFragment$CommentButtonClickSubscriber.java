/*
 * Forwards a comment button click to the fragment's follow-up handling as a COMMENT action. It
 * passes the event's parent feed unit when one is set, and the clicked unit otherwise.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$CommentButtonClickSubscriber extends UfiEvents.CommentButtonClickedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$CommentButtonClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(UfiEvents.CommentButtonClickedEvent commentButtonClickedEvent) {
        NewsFeedFragment.handleFollowUpAction(this.fragment, commentButtonClickedEvent.parentFeedUnit == null ? commentButtonClickedEvent.feedUnit : commentButtonClickedEvent.parentFeedUnit, GraphQLFollowUpFeedUnitActionType.COMMENT);
    }
}
