/*
 * Handles the outcome of the retrigger query that ReactionUtil.retrigger issues. It validates the
 * response and posts either a retrigger event carrying the caller's Context and session id, or a
 * failure event. Every log call uses the ANDROID_STORY surface, the same surface retrigger puts on
 * its query. Unlike the success callback it does no timing and no session id comparison.
 */
package com.facebook.reaction;

import android.content.Context;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionRetriggerEvent;
import com.facebook.reaction.event.ReactionFetchEvents$RequestNonCancellationFailureEvent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionRetriggerQueryModel;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionRetriggerQuery;

class ReactionUtil$RetriggerResultCallback extends AbstractDisposableFutureCallback<GraphQLResult<FetchReactionGraphQLModels$ReactionRetriggerQueryModel>> {
    final ReactionUtil reactionUtil;
    /**
     * Never read here except to pass it on, unchanged, inside the retrigger event.
     */
    private final Context context;
    private final String sessionId;

    protected void onNonCancellationFailure(Throwable throwable) {
        // The surface is fixed because this callback is not given one.
        this.reactionUtil.analyticsLogger.logRequestFailure(this.sessionId, ReactionTriggerInputTriggerData.Surface.ANDROID_STORY, throwable);
        this.reactionUtil.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.sessionId));
    }


    protected void onSuccessfulResult(GraphQLResult<FetchReactionGraphQLModels$ReactionRetriggerQueryModel> graphQLResult) {
        if (isValid(graphQLResult)) {
            this.reactionUtil.eventBus.post(new ReactionFetchEvents$ReactionRetriggerEvent(this.context, (FetchReactionGraphQLInterfaces$ReactionRetriggerQuery) graphQLResult.getData(), this.sessionId));
        } else {
            // A response rejected by isValid posts the same failure event as a failed request.
            this.reactionUtil.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.sessionId));
        }
    }

    public ReactionUtil$RetriggerResultCallback(ReactionUtil reactionUtil, String sessionId, Context context) {
        this.reactionUtil = reactionUtil;
        this.context = context;
        this.sessionId = sessionId;
    }

    /**
     * The null checks come first, so the unit list is only read once reaction results are known to
     * be non-null.
     */
    private boolean isValid(GraphQLResult<FetchReactionGraphQLModels$ReactionRetriggerQueryModel> graphQLResult) {
        if (graphQLResult == null || graphQLResult.getData() == null || graphQLResult.getData().getReactionResults() == null) {
            this.reactionUtil.analyticsLogger.logInvalidResponse(this.sessionId, ReactionTriggerInputTriggerData.Surface.ANDROID_STORY, "ERROR_INVALID_RESPONSE");
            return false;
        } else if (!graphQLResult.getData().getReactionResults().getUnits().isEmpty()) {
            return true;
        } else {
            // Non-null but with no units: logged with its own reason and rejected.
            this.reactionUtil.analyticsLogger.logInvalidResponse(this.sessionId, ReactionTriggerInputTriggerData.Surface.ANDROID_STORY, "NO_UNITS_RETURNED");
            return false;
        }
    }
}
