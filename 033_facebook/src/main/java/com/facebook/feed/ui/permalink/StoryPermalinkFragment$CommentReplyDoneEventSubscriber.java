package com.facebook.feed.ui.permalink;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLComment$Builder;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEventSubscriber;

class StoryPermalinkFragment$CommentReplyDoneEventSubscriber extends FlyoutEvents$CommentReplyDoneEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$CommentReplyDoneEventSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentReplyDoneEvent commentReplyDoneEvent) {
        // Only replies to comments already in the list are merged. Events for unknown ids are
        // ignored.
        if (this.fragment.getComments() != null && this.fragment.getCommentsAdapter() != null && commentReplyDoneEvent.comment != null && commentReplyDoneEvent.comment.getId() != null && this.fragment.getComments().findComment(commentReplyDoneEvent.comment.getId()) != null) {
            // The event's comment is merged onto a builder copy of the stored comment, and the
            // result replaces the stored one.
            this.fragment.getComments().replaceComment(GraphQLComment$Builder.from((GraphQLComment) (Object) this.fragment.getComments().findComment(commentReplyDoneEvent.comment.getId())).mergeFrom(commentReplyDoneEvent.comment).build());
            this.fragment.getCommentsAdapter().notifyDataSetChanged();
        }
    }
}
