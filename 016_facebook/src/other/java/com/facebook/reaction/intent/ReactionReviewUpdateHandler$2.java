/*
 * Listens for changes to the viewer's own review while the reaction dialog is registered, and
 * re-fetches the session's reaction query after each update.
 */
package com.facebook.reaction.intent;

import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reviews.event.ReviewEvents$ViewerReviewEventSubscriber;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

class ReactionReviewUpdateHandler$2 extends ReviewEvents$ViewerReviewEventSubscriber {
    final String sessionId;
    final ReactionDialogFragment fragment;
    final ReactionReviewUpdateHandler handler;

    ReactionReviewUpdateHandler$2(ReactionReviewUpdateHandler reactionReviewUpdateHandler, String sessionId, ReactionDialogFragment reactionDialogFragment) {
        this.handler = reactionReviewUpdateHandler;
        this.sessionId = sessionId;
        this.fragment = reactionDialogFragment;
    }

    /**
     * Deleting a review triggers no fetch, so the dialog keeps its current content.
     */
    @Override
    public void onReviewDeleted() {
    }

    @Override
    public void onReviewUpdated(ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback) {
        // Each update starts its own fetch with a fresh callback, so two updates lead to two
        // fetches.
        this.handler.reactionUtil.fetchReactionQuery(this.sessionId, new ReactionReviewUpdateHandler$2$1(this));
    }
}
