package com.facebook.api.graphql;

/**
 * Mutable builder of CommentsServiceModels$AddCommentFeedbackModel$CommentsModel: set the fields, then build.
 */
public final class CommentsServiceModels$AddCommentFeedbackModel$CommentsModel$Builder {
    public int count;

}
