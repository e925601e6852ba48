package com.facebook.api.graphql;

/**
 * Mutable builder of LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel: set the fields, then build.
 */
public final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$Builder {
    public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel feedback;

}
