/*
 * Gives out the Class objects of the query fragment model and the attachments result model through
 * static methods, without creating any instances.
 */
package com.facebook.reaction.protocol.graphql;

/**
 * Holds only static accessors and no state.
 */
public class FetchReactionGraphQLModels {

    public static Class<FetchReactionGraphQLModels$ReactionQueryFragmentModel> getReactionQueryFragmentModelClass() {
        return FetchReactionGraphQLModels$ReactionQueryFragmentModel.class;
    }

    public static Class<FetchReactionGraphQLModels$ReactionAttachmentsResultModel> getReactionAttachmentsResultModelClass() {
        return FetchReactionGraphQLModels$ReactionAttachmentsResultModel.class;
    }
}
