/*
 * Holds the object type, id and name of an inline activity's object. Each setter returns this for
 * chaining, and build hands the builder to the model constructor, so an unset field arrives as
 * null.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$InlineActivityObjectModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    public String id;
    public String name;


    public PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder setGraphqlObjectType(GraphQLObjectType graphqlObjectType) {
        this.graphqlObjectType = graphqlObjectType;
        return this;
    }

    public PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * A new model per call; the builder can be changed and built again.
     */
    public PhotosMetadataGraphQLModels$InlineActivityObjectModel build() {
        return new PhotosMetadataGraphQLModels$InlineActivityObjectModel(this);
    }
}
