package com.facebook.pages.identity.protocol.graphql;

/**
 * Mutable builder of PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel: the fields read by the model's constructor.
 */
public final class PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel$Builder {
    public boolean showPostsByOthers;

}
