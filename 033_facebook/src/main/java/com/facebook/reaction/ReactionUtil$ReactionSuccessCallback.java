/*
 * Handles the outcome of one reaction query for a session, using the owning ReactionUtil's clock,
 * analytics logger and event bus. A request failure is logged and turned into a failure event. A
 * returned result is first checked by isValid, which logs any problem it finds, and then becomes
 * either a result event carrying the elapsed time or the same failure event. The start time is
 * read once, in the constructor, so the measured latency counts from when the callback is built;
 * sendReactionRequest builds it right after handing the query to the executor.
 */
package com.facebook.reaction;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionResultEvent;
import com.facebook.reaction.event.ReactionFetchEvents$RequestNonCancellationFailureEvent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionQueryFragmentModel;

import javax.annotation.Nonnull;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionQueryFragment;

class ReactionUtil$ReactionSuccessCallback extends AbstractDisposableFutureCallback<GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel>> {
    final ReactionUtil reactionUtil;
    private final ReactionTriggerInputTriggerData.Surface surface;
    /**
     * Clock time when the callback was built; onSuccessfulResult subtracts it from the result's
     * client time, so a start of 1000 and a client time of 1250 report 250.
     */
    private long startTime;
    private String sessionId;

    protected void onNonCancellationFailure(Throwable throwable) {
        this.reactionUtil.analyticsLogger.logRequestFailure(this.sessionId, this.surface, throwable);
        this.reactionUtil.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.sessionId));
    }

    ReactionUtil$ReactionSuccessCallback(ReactionUtil reactionUtil, @Nonnull String sessionId, @Nonnull ReactionTriggerInputTriggerData.Surface surface) {
        this.reactionUtil = reactionUtil;
        this.sessionId = sessionId;
        this.startTime = reactionUtil.clock.now();
        this.surface = surface;
    }


    protected void onSuccessfulResult(GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel> graphQLResult) {
        if (isValid(graphQLResult)) {
            // The event carries the payload, the callback's own session id (even when the server
            // returned another one) and the elapsed time.
            this.reactionUtil.eventBus.post(new ReactionFetchEvents$ReactionResultEvent((FetchReactionGraphQLInterfaces$ReactionQueryFragment) graphQLResult.getData(), this.sessionId, graphQLResult.getClientTimeMs() - this.startTime));
        } else {
            // An invalid response posts the same event type as a request failure, so listeners
            // cannot tell the two apart by event alone.
            this.reactionUtil.eventBus.post(new ReactionFetchEvents$RequestNonCancellationFailureEvent(this.sessionId));
        }
    }

    /**
     * Returns false, after logging the reason, for a null result, null data or null reaction
     * results, and for an empty unit list.
     */
    private boolean isValid(GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel> graphQLResult) {
        if (graphQLResult == null || graphQLResult.getData() == null || graphQLResult.getData().getReactionResults() == null) {
            this.reactionUtil.analyticsLogger.logInvalidResponse(this.sessionId, this.surface, "ERROR_INVALID_RESPONSE");
            return false;
        }
        String returnedSessionId = graphQLResult.getData().getReactionResults().getSessionId();
        // A mismatched or null returned session id is only logged; it does not make the response
        // invalid.
        if (!this.sessionId.equals(returnedSessionId)) {
            this.reactionUtil.analyticsLogger.logSessionIdMismatch(this.surface, this.sessionId, returnedSessionId);
        }
        // Reached only when reaction results are non-null; an empty unit list is rejected with its
        // own reason code.
        if (graphQLResult.getData().getReactionResults().getUnits().isEmpty()) {
            this.reactionUtil.analyticsLogger.logInvalidResponse(this.sessionId, this.surface, "NO_UNITS_RETURNED");
            return false;
        }
        return true;
    }
}
