/*
 * Turns the result of a retrigger query into an event on the shared reaction event bus, with
 * logging against the story surface. A response with at least one reaction unit edge becomes a
 * retrigger event that carries the Context given at construction, the data and the request tag. An
 * invalid or empty response, or a failed future, is logged and posted as a non-cancellation
 * failure event under the same tag. Unlike the composer callback, it measures no elapsed time.
 */
package com.facebook.reaction;

import android.content.Context;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionRetriggerEvent;
import com.facebook.reaction.event.ReactionFetchEvents$RequestNonCancellationFailureEvent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionRetriggerQuery;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels;

class ReactionUtil$RetriggerResultCallback extends AbstractDisposableFutureCallback<GraphQLResult<FetchReactionGraphQLModels.ReactionRetriggerQueryModel>> {
    final ReactionUtil util;
    /**
     * The Context is held only so it can be handed on inside the retrigger event.
     */
    private final Context context;
    private final String requestTag;

    public ReactionUtil$RetriggerResultCallback(ReactionUtil util, String requestTag, Context context) {
        this.util = util;
        this.context = context;
        this.requestTag = requestTag;
    }

    @Override
    protected void onSuccessfulResult(GraphQLResult<FetchReactionGraphQLModels.ReactionRetriggerQueryModel> result) {
        if (hasUnits(result)) {
            this.util.eventBus.post(new ReactionFetchEvents$ReactionRetriggerEvent(this.context, (FetchReactionGraphQLInterfaces$ReactionRetriggerQuery) result.getData(), this.requestTag));
        } else {
            this.util.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.requestTag));
        }
    }

    @Override
    protected void onNonCancellationFailure(Throwable result) {
        // Failures are logged against ANDROID_STORY, which matches the surface retriggerReaction
        // sets on its query.
        this.util.analyticsLogger.logRequestFailure(this.requestTag, ReactionTriggerInputTriggerData.Surface.ANDROID_STORY, result);
        this.util.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.requestTag));
    }

    /**
     * The checks run in order. A null result, null data or null units logs ERROR_INVALID_RESPONSE.
     * Units with no edges log NO_UNITS_RETURNED. Both cases return false, so onSuccessfulResult
     * posts a failure event.
     */
    private boolean hasUnits(GraphQLResult<FetchReactionGraphQLModels.ReactionRetriggerQueryModel> result) {
        if (result == null || result.getData() == null || ((FetchReactionGraphQLModels.ReactionRetriggerQueryModel) result.getData()).getReactionUnits() == null) {
            this.util.analyticsLogger.logRequestError(this.requestTag, ReactionTriggerInputTriggerData.Surface.ANDROID_STORY, "ERROR_INVALID_RESPONSE");
            return false;
        } else if (((FetchReactionGraphQLModels.ReactionRetriggerQueryModel) result.getData()).getReactionUnits().getEdges().isEmpty()) {
            this.util.analyticsLogger.logRequestError(this.requestTag, ReactionTriggerInputTriggerData.Surface.ANDROID_STORY, "NO_UNITS_RETURNED");
            return false;
        } else {
            return true;
        }
    }
}
