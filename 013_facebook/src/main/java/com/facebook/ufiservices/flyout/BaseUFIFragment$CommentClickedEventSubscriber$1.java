/*
 * Gives the actions of the comment menu, bound to the subscriber that opened it. Copy puts the
 * comment's body text on the clipboard. Delete, ban and edit become events posted on the
 * fragment's event bus, and each is dropped when the bus is null. Report opens a formatted URI
 * through the fragment's URI handler.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.ClipboardUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ufiservices.event.FlyoutEvents$BanUserEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentDeleteEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditEvent;
import com.facebook.ufiservices.util.OnCommentClickListener;

class BaseUFIFragment$CommentClickedEventSubscriber$1 implements OnCommentClickListener {
    final BaseUFIFragment$CommentClickedEventSubscriber subscriber;

    BaseUFIFragment$CommentClickedEventSubscriber$1(BaseUFIFragment$CommentClickedEventSubscriber baseUFIFragment$CommentClickedEventSubscriber) {
        this.subscriber = baseUFIFragment$CommentClickedEventSubscriber;
    }

    @Override
    public void onCopyComment(GraphQLComment graphQLComment) {
        // The body must be non-null, since its text field is read directly; this uses the stored
        // context field, while report uses getContext().
        ClipboardUtil.copyText(this.subscriber.fragment.context, graphQLComment.getBody().text);
    }

    @Override
    public void onDeleteComment(GraphQLComment graphQLComment) {
        // With no event bus, the delete request is silently dropped.
        if (this.subscriber.fragment.eventBus != null) {
            this.subscriber.fragment.eventBus.post(new FlyoutEvents$CommentDeleteEvent(graphQLComment));
        }
    }

    @Override
    public void onBanUser(GraphQLComment graphQLComment) {
        // The ban is made by the actor the viewer comments as (the page, in a page context).
        if (this.subscriber.fragment.eventBus != null) {
            // The actor id is read from actorCache when the menu item is chosen, not when the menu
            // opened.
            String actorId = this.subscriber.fragment.actorCache.getCurrentActor().getId();
            this.subscriber.fragment.eventBus.post(new FlyoutEvents$BanUserEvent(actorId, graphQLComment));
        }
    }

    @Override
    public void onEditComment(GraphQLComment graphQLComment) {
        if (this.subscriber.fragment.eventBus != null) {
            // The posted edit event is handled by CommentEditEventSubscriber, which opens the
            // editor.
            this.subscriber.fragment.eventBus.post(new FlyoutEvents$CommentEditEvent(graphQLComment));
        }
    }

    @Override
    public void onReportComment(GraphQLComment graphQLComment) {
        // The %s slots are filled in order with the comment id, the RESOLVE_PROBLEM action type
        // and the PERMALINK location string; this path does not check the event bus.
        this.subscriber.fragment.uriIntentHandler.open(this.subscriber.fragment.getContext(), StringLocaleUtil.format("fb://trust/afro/?reportable_ent_graphql_id=%s&initial_action=%s&story_location=%s", new Object[]{graphQLComment.getId(), GraphQLNegativeFeedbackActionType.RESOLVE_PROBLEM, NegativeFeedbackExperienceLocation.PERMALINK.stringValueOf()}));
    }
}
