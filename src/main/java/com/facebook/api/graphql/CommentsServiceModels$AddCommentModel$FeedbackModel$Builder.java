package com.facebook.api.graphql;

/**
 * Mutable builder of CommentsServiceModels$AddCommentModel$FeedbackModel: set the fields, then build.
 */
public final class CommentsServiceModels$AddCommentModel$FeedbackModel$Builder {
    public String id;
    public String legacyApiPostId;
    public CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel comments;

}
