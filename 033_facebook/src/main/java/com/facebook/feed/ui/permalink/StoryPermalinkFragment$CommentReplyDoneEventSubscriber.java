/*
 * Keeps a comment's reply thread in step once a reply is done in the flyout. The event is handled
 * only when the comment collection and comments adapter exist and the event's feedback has a
 * legacy API post id that matches a stored comment. That comment is then rebuilt with the event's
 * feedback and replaces the stored one, and the adapter is told to refresh.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GeneratedGraphQLComment$Builder;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEventSubscriber;

class StoryPermalinkFragment$CommentReplyDoneEventSubscriber extends FlyoutEvents$CommentReplyDoneEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$CommentReplyDoneEventSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentReplyDoneEvent commentReplyDoneEvent) {
        // All five checks must pass; an event whose post id matches no stored comment is ignored.
        if (this.fragment.getCommentCollection() != null && this.fragment.getCommentsAdapter() != null && commentReplyDoneEvent.feedback != null && commentReplyDoneEvent.feedback.getLegacyApiPostId() != null && this.fragment.getCommentCollection().findComment(commentReplyDoneEvent.feedback.getLegacyApiPostId()) != null) {
            // The event's feedback (the reply thread of the comment whose id it names) goes onto a
            // builder copy of the stored comment, and the result replaces the stored one.
            this.fragment.getCommentCollection().updateComment(GeneratedGraphQLComment$Builder.toBuilder((GraphQLComment) (Object) this.fragment.getCommentCollection().findComment(commentReplyDoneEvent.feedback.getLegacyApiPostId())).setFeedback(commentReplyDoneEvent.feedback).build());
            // The refresh redraws the list so it shows the replaced comment.
            this.fragment.getCommentsAdapter().notifyDataSetChanged();
        }
    }
}
