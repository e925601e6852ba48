package com.facebook.api.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

/**
 * Mutable builder of CommentsServiceModels$AddCommentFeedbackModel: set the fields, then build.
 */
public final class CommentsServiceModels$AddCommentFeedbackModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    public String id;
    public String legacyApiPostId;
    public CommentsServiceModels$AddCommentFeedbackModel$CommentsModel comments;

}
