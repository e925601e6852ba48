package com.facebook.api.graphql;

/**
 * Mutable builder of LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel: set the fields, then build.
 */
public final class LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$Builder {
    public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel feedback;

}
