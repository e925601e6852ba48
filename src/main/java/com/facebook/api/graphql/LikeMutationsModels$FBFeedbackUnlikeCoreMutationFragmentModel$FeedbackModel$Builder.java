package com.facebook.api.graphql;

/**
 * Mutable builder of LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel: set the fields, then build.
 */
public final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$Builder {
    public String id;
    public String legacyApiPostId;
    public boolean doesViewerLike;
    public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel likers;

}
