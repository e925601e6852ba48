package com.facebook.api.graphql;

/**
 * Mutable builder of LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel: set the fields, then build.
 */
public final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel$Builder {
    public int count;

}
