package com.facebook.api.graphql;

import com.facebook.graphql.model.GraphQLComment;

/**
 * Mutable builder of CommentsServiceModels$AddCommentModel: set the fields, then build.
 */
public final class CommentsServiceModels$AddCommentModel$Builder {
    public GraphQLComment comment;
    public CommentsServiceModels$AddCommentModel$FeedbackModel feedback;

}
