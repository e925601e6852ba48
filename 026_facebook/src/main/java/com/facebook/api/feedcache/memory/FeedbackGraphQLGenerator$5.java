/*
 * Cache visitor that puts an edited comment into cached feedback of one post, built by
 * newEditCommentLock. Both the comment id and the post id serve as its cache ids.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackGraphQLGenerator$5 extends FeedbackGraphQLGenerator$RecursiveFeedbackTransform {
    final FeedbackGraphQLGenerator outer;
    final String legacyApiPostId;
    final GraphQLComment comment;

    FeedbackGraphQLGenerator$5(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String id, String secondaryId, String legacyApiPostId, GraphQLComment graphQLComment) {
        super(feedbackGraphQLGenerator, id, secondaryId);
        this.outer = feedbackGraphQLGenerator;
        this.legacyApiPostId = legacyApiPostId;
        this.comment = graphQLComment;
    }

    @Override
    public Object apply(Object input) {
        return transformFeedback((GraphQLFeedback) input);
    }

    @Override
    public GraphQLFeedback transformFeedback(GraphQLFeedback graphQLFeedback) {
        // Every non-null feedback with the matching post id is passed to editComment together with
        // the new comment. Null feedback and other posts return the input by reference.
        return (graphQLFeedback == null || !this.legacyApiPostId.equals(graphQLFeedback.getLegacyApiPostId())) ? graphQLFeedback : this.outer.feedbackMutator.editComment(graphQLFeedback, this.comment);
    }
}
