/*
 * Subscriber that reacts to a comment button click by asking the fragment to show a follow-up unit
 * of the COMMENT action type.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$CommentButtonClickSubscriber extends UfiEvents.CommentButtonClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$CommentButtonClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$CommentButtonClickSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        onCommentButtonClicked((UfiEvents.CommentButtonClickedEvent) fbEvent);
    }

    private void onCommentButtonClicked(UfiEvents.CommentButtonClickedEvent commentButtonClickedEvent) {
        // Uses the event's parent story when it has one and otherwise the clicked story, so a
        // click inside a story that has a parent targets that parent.
        NewsFeedFragment.showFollowUpUnit(this.fragment, commentButtonClickedEvent.parentStory != null ? commentButtonClickedEvent.parentStory : commentButtonClickedEvent.story, GraphQLFollowUpFeedUnitActionType.COMMENT);
    }
}
