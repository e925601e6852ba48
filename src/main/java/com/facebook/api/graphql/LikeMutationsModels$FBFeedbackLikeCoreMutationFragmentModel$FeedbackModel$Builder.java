package com.facebook.api.graphql;

/**
 * Mutable builder of LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel: set the fields, then build.
 */
public final class LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$Builder {
    public String id;
    public String legacyApiPostId;
    public boolean doesViewerLike;
    public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel likers;

}
