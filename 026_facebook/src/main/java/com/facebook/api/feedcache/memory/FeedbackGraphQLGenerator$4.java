/*
 * Cache visitor that removes one comment, by id, from cached feedback of a post. It is built by
 * newDeleteCommentLock.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackGraphQLGenerator$4 extends FeedbackGraphQLGenerator$RecursiveFeedbackTransform {
    final FeedbackGraphQLGenerator outer;
    final String legacyApiPostId;
    final String commentId;

    FeedbackGraphQLGenerator$4(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String id, String secondaryId, String legacyApiPostId, String commentId) {
        // Here the comment id is the primary cache id and the post id the secondary, so the cache
        // ids cover both.
        super(feedbackGraphQLGenerator, id, secondaryId);
        this.outer = feedbackGraphQLGenerator;
        this.legacyApiPostId = legacyApiPostId;
        this.commentId = commentId;
    }

    @Override
    public Object apply(Object input) {
        return transformFeedback((GraphQLFeedback) input);
    }

    @Override
    public GraphQLFeedback transformFeedback(GraphQLFeedback graphQLFeedback) {
        // Unlike the like and subscribe visitors, no state check comes first. Every feedback with
        // a matching post id goes to deleteCommentById, whether or not it holds the comment.
        return (graphQLFeedback == null || !this.legacyApiPostId.equals(graphQLFeedback.getLegacyApiPostId())) ? graphQLFeedback : this.outer.feedbackMutator.deleteCommentById(graphQLFeedback, this.commentId);
    }
}
