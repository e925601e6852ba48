/*
 * Subscriber that, on a comment-button click, passes the story id to NewsFeedFragment.access$3800
 * together with the COMMENT action type. When the story id is null, the feedback id is passed
 * instead.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.ufiservices.event.UfiEvents;

class NewsFeedFragment$CommentButtonClickSubscriber extends UfiEvents.CommentButtonClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$CommentButtonClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$CommentButtonClickSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    /**
     * The event must be a CommentButtonClickedEvent; any other FbEvent makes the cast throw
     * ClassCastException.
     */
    public final void onEvent(FbEvent fbEvent) {
        onCommentButtonClicked((UfiEvents.CommentButtonClickedEvent) fbEvent);
    }

    private void onCommentButtonClicked(UfiEvents.CommentButtonClickedEvent event) {
        // For example, a null storyId with feedbackId "f1" passes "f1". A non-null storyId always
        // wins over the feedback id.
        NewsFeedFragment.access$3800(this.fragment, event.storyId == null ? event.feedbackId : event.storyId, GraphQLFollowUpFeedUnitActionType.COMMENT);
    }
}
