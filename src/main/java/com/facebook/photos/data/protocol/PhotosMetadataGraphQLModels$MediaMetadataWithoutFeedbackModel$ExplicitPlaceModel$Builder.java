/*
 * Accumulates an explicit place's type tag, id and name through chained setters, then hands itself
 * to the model's builder constructor in build.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    public String id;
    public String name;


    /**
     * Each setter stores the argument as given, null included, replaces any earlier value and
     * returns this so calls can be chained.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$Builder setGraphqlObjectType(GraphQLObjectType graphqlObjectType) {
        this.graphqlObjectType = graphqlObjectType;
        return this;
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Can be called even when no setter has run; the fields are then all null.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel build() {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel(this);
    }
}
