/*
 * Merges a page of extra comments into the bound feedback while holding the list's scroll place.
 * The position is saved first, then the merged feedback goes to the callback, then a perf mark is
 * recorded, and the position is restored last.
 */
package com.facebook.feedback.ui;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.feedback.events.FeedbackEvents$LoadMoreCommentsEvent;
import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackEventSubscriber$4 implements Action<FeedbackEvents$LoadMoreCommentsEvent> {
    final FeedbackEventSubscriber subscriber;

    FeedbackEventSubscriber$4(FeedbackEventSubscriber feedbackEventSubscriber) {
        this.subscriber = feedbackEventSubscriber;
    }

    public final void dispatch(FeedbackEvents$LoadMoreCommentsEvent event) {
        onLoadMoreComments(event);
    }

    private void onLoadMoreComments(FeedbackEvents$LoadMoreCommentsEvent loadMoreCommentsEvent) {
        if (subscriber.scrollStateController != null) {
            // This must run before the callback applies the merged feedback, so the saved position
            // is the one from before the change.
            subscriber.scrollStateController.saveScrollPosition();
        }
        // The merge starts from the feedback held now, not from the event's feedback alone; the
        // event's load direction is passed through unchanged.
        GraphQLFeedback newFeedback = subscriber.feedbackMutator.mergeComments(subscriber.feedback,
                loadMoreCommentsEvent.getNewFeedback(), loadMoreCommentsEvent.getLoadDirection());
        subscriber.feedbackCallback.apply(newFeedback);
        subscriber.perfUtil.markLoadMoreCommentsComplete();
        if (subscriber.scrollStateController != null) {
            subscriber.scrollStateController.restoreScrollPosition();
        }
    }
}
