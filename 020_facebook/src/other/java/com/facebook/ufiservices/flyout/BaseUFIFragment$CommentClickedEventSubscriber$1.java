/*
 * Listener for the choices in a comment's action dialog. Copy acts at once by putting the comment
 * body text on the clipboard. Delete, ban and edit act only by posting events on the fragment's
 * event bus, which the matching subscribers turn into fragment calls. Resolve-problem opens a link
 * built from the comment's ID.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.ClipboardUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ufiservices.event.FlyoutEvents$BanUserEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentDeleteEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditEvent;
import com.facebook.ufiservices.util.CommentClickActionDialogHelper$OnCommentClickListener;

class BaseUFIFragment$CommentClickedEventSubscriber$1 implements CommentClickActionDialogHelper$OnCommentClickListener {
    final BaseUFIFragment$CommentClickedEventSubscriber subscriber;

    BaseUFIFragment$CommentClickedEventSubscriber$1(BaseUFIFragment$CommentClickedEventSubscriber clickedEventSubscriber) {
        this.subscriber = clickedEventSubscriber;
    }

    @Override
    public void onCopyClicked(GraphQLComment comment) {
        ClipboardUtil.copy(this.subscriber.fragment.appContext, comment.getBody().getText());
    }

    @Override
    public void onDeleteClicked(GraphQLComment comment) {
        // When the fragment has no event bus, the choice is silently dropped. The same check
        // guards the ban and edit handlers.
        if (this.subscriber.fragment.eventBus != null) {
            this.subscriber.fragment.eventBus.post(new FlyoutEvents$CommentDeleteEvent(comment));
        }
    }

    @Override
    public void onBanUserClicked(String authorId, GraphQLComment comment) {
        if (this.subscriber.fragment.eventBus != null) {
            // The author ID comes from the dialog helper, separately from the comment.
            this.subscriber.fragment.eventBus.post(new FlyoutEvents$BanUserEvent(authorId, comment));
        }
    }

    @Override
    public void onEditClicked(GraphQLComment comment) {
        if (this.subscriber.fragment.eventBus != null) {
            this.subscriber.fragment.eventBus.post(new FlyoutEvents$CommentEditEvent(comment));
        }
    }

    @Override
    public void onResolveProblemClicked(GraphQLComment comment) {
        // The link template is filled with, in order, the comment ID, the resolve-problem action
        // type and the permalink location string. The result is then launched with the fragment's
        // context.
        this.subscriber.fragment.uriLauncher.launch(this.subscriber.fragment.getContext(), StringLocaleUtil.format(FBLinks.trustAfroReportableGraphqlId, new Object[]{comment.getId(), GraphQLNegativeFeedbackActionType.RESOLVE_PROBLEM, NegativeFeedbackExperienceLocation.PERMALINK.stringValueOf()}));
    }
}
