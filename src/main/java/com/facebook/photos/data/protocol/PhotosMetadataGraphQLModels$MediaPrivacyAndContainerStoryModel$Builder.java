/*
 * Holds a type tag, a privacy scope model and a container story model in public fields that
 * callers assign directly. Any field left unassigned stays null.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel privacyScope;
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel containerStory;

}
