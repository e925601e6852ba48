/*
 * Callable that posts a new comment and, on success, rewrites the optimistic comment held by the
 * add-comment visitor so the cache receives the server id. It shares its write lock with $11. The
 * lock's visitor is the $3 made by newAddCommentLock, and $11 calls this callable before visiting
 * the cache, so the swapped payload is the one that gets appended.
 */
package com.facebook.api.feedcache.memory;

import android.os.Bundle;

import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.graphql.model.GeneratedGraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLComment$Builder;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

class FeedbackGraphQLGenerator$9 implements Callable {
    final FeedbackGraphQLGenerator outer;
    final AddCommentParams addCommentParams;
    /**
     * The same lock passed to executeWrite, kept here only to reach its visitor.
     */
    final GraphQLQueryScheduler.GraphQLWriteLock writeLock;

    FeedbackGraphQLGenerator$9(FeedbackGraphQLGenerator feedbackGraphQLGenerator, AddCommentParams addCommentParams, GraphQLQueryScheduler.GraphQLWriteLock graphQLWriteLock) {
        this.outer = feedbackGraphQLGenerator;
        this.addCommentParams = addCommentParams;
        this.writeLock = graphQLWriteLock;
    }

    @Override
    public Object call() throws Exception {
        return runOperation();
    }

    public OperationResult runOperation() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("addCommentParams", this.addCommentParams);
        // Blocks up to 60 seconds for ADD_COMMENT, and any failure from the wait propagates to
        // $11.
        OperationResult operationResult = this.outer.operationFactory.newInstance(UFIServicesHandler.ADD_COMMENT, bundle).start().get(60L, TimeUnit.SECONDS);
        // On a failed result, or when no comment was given, the payload stays as it was. $11 then
        // fails the future for a non-success result.
        if (operationResult.isSuccess() && this.addCommentParams.comment != null) {
            // Replace the optimistic comment with one carrying the id returned by the server.
            String commentId = operationResult.getResultDataString();
            GraphQLComment$Builder commentBuilder = GeneratedGraphQLComment$Builder.toBuilder(this.addCommentParams.comment);
            commentBuilder.id = commentId;
            GraphQLComment graphQLComment = commentBuilder.build();
            ((FeedbackGraphQLGenerator$PayloadVisitor) this.writeLock.getVisitor()).setPayload(graphQLComment);
        }
        return operationResult;
    }
}
