package com.facebook.api.graphql;

/**
 * Mutable builder of LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel: set the fields, then build.
 */
public final class LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel$Builder {
    public int count;

}
