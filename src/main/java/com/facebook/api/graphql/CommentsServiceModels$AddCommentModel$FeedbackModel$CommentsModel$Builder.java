package com.facebook.api.graphql;

/**
 * Mutable builder of CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel: set the fields, then build.
 */
public final class CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel$Builder {
    public int count;

}
