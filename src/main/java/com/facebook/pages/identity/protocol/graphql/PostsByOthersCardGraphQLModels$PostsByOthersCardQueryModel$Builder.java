package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

/**
 * Mutable builder of PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel: the fields read by the model's constructor.
 */
public final class PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    public boolean canViewerPost;
    public boolean canViewerPostPhotoToTimeline;
    public PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel adminDisplayPreference;

}
