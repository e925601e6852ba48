/*
 * Cache visitor that appends a comment to cached feedback of one post, holding the comment as a
 * replaceable payload. The payload starts as the comment given to newAddCommentLock. $9 may swap
 * it for a copy carrying the server-assigned id before the cache update runs.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackGraphQLGenerator$3 extends FeedbackGraphQLGenerator$PayloadVisitor<GraphQLComment> {
    final FeedbackGraphQLGenerator outer;
    final String legacyApiPostId;

    FeedbackGraphQLGenerator$3(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String id, GraphQLComment graphQLComment, String legacyApiPostId) {
        super(feedbackGraphQLGenerator, id, graphQLComment);
        this.outer = feedbackGraphQLGenerator;
        this.legacyApiPostId = legacyApiPostId;
    }

    @Override
    public Object apply(Object input) {
        return transformFeedback((GraphQLFeedback) input);
    }

    @Override
    public GraphQLFeedback transformFeedback(GraphQLFeedback graphQLFeedback) {
        // Feedback is skipped when it is null, belongs to another post, has comment appending
        // disabled or lacks appendHere. getPayload is read at visit time, so the latest payload is
        // the one appended.
        return (graphQLFeedback == null || !this.legacyApiPostId.equals(graphQLFeedback.getLegacyApiPostId()) || graphQLFeedback.isCommentAppendDisabled() || !graphQLFeedback.appendHere) ? graphQLFeedback : this.outer.feedbackMutator.addComment(graphQLFeedback, getPayload());
    }
}
