/*
 * Passes the reaction query fetched after a review update to the fragment, through the handler.
 */
package com.facebook.reaction.intent;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;

class ReactionReviewUpdateHandler$2$1 extends AbstractDisposableFutureCallback {
    final ReactionReviewUpdateHandler$2 subscriber;

    ReactionReviewUpdateHandler$2$1(ReactionReviewUpdateHandler$2 subscriber) {
        this.subscriber = subscriber;
    }

    protected void onSuccessfulResult(Object result) {
        ReactionReviewUpdateHandler.handleReactionResult(this.subscriber.handler, this.subscriber.fragment, (GraphQLResult) result);
    }

    /**
     * Fetch failures are ignored, so the fragment keeps its current units.
     */
    protected void onNonCancellationFailure(Throwable throwable) {
    }
}
