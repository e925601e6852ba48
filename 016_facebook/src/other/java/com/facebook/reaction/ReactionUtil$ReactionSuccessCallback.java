/*
 * Turns the result of a composer reaction query into an event on the shared reaction event bus. A
 * response with at least one reaction unit edge becomes a result event that carries the data, the
 * request tag and the time since construction. An invalid or empty response is logged as a request
 * error and becomes a non-cancellation failure event, the same event a failed future produces. The
 * start time is read when the callback is built, so it should be built when its request is
 * started.
 */
package com.facebook.reaction;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionResultEvent;
import com.facebook.reaction.event.ReactionFetchEvents$RequestNonCancellationFailureEvent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionQueryFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels;

class ReactionUtil$ReactionSuccessCallback extends AbstractDisposableFutureCallback<GraphQLResult<FetchReactionGraphQLModels.ReactionQueryFragmentModel>> {
    final ReactionUtil util;
    private String requestTag;
    private long startTime;

    ReactionUtil$ReactionSuccessCallback(ReactionUtil util, String requestTag) {
        this.util = util;
        this.requestTag = requestTag;
        // The result event reports the result timestamp minus this value. For example, a callback
        // built at 1000 with a result stamped 1350 reports 350.
        this.startTime = util.clock.now();
    }

    @Override
    protected void onSuccessfulResult(GraphQLResult<FetchReactionGraphQLModels.ReactionQueryFragmentModel> result) {
        if (hasUnits(result)) {
            this.util.eventBus.post(new ReactionFetchEvents$ReactionResultEvent((FetchReactionGraphQLInterfaces$ReactionQueryFragment) result.getData(), this.requestTag, result.getTimestamp() - this.startTime));
        } else {
            this.util.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.requestTag));
        }
    }

    @Override
    protected void onNonCancellationFailure(Throwable result) {
        // The failure is logged first, and then the failure event is posted under the same tag, so
        // listeners on that tag still get a reply.
        this.util.analyticsLogger.logRequestFailure(this.requestTag, ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER, result);
        this.util.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.requestTag));
    }

    /**
     * Returns false when the result, its data or its units are null, and logs
     * ERROR_INVALID_RESPONSE. Returns false when the units are present but have no edges, and logs
     * NO_UNITS_RETURNED. Only a response with at least one edge passes.
     */
    private boolean hasUnits(GraphQLResult<FetchReactionGraphQLModels.ReactionQueryFragmentModel> result) {
        if (result == null || result.getData() == null || ((FetchReactionGraphQLModels.ReactionQueryFragmentModel) result.getData()).getReactionUnits() == null) {
            this.util.analyticsLogger.logRequestError(this.requestTag, ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER, "ERROR_INVALID_RESPONSE");
            return false;
        } else if (((FetchReactionGraphQLModels.ReactionQueryFragmentModel) result.getData()).getReactionUnits().getEdges().isEmpty()) {
            this.util.analyticsLogger.logRequestError(this.requestTag, ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER, "NO_UNITS_RETURNED");
            return false;
        } else {
            return true;
        }
    }
}
