/*
 * A Function that converts each tag node, a WithTagsModel$NodesModel, into a GraphQLActor by
 * calling its toActor. It is built with the owning WithTagsModel, which it stores in model.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLActor;
import com.google.common.base.Function;

class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$1 implements Function<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel, GraphQLActor> {
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel model;

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$1(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel model) {
        this.model = model;
    }

    @Override
    public GraphQLActor apply(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel input) {
        // Forwards to convert, so the Guava entry point and a direct call give the same
        // GraphQLActor. A null input throws NullPointerException.
        return convert(input);
    }

    public GraphQLActor convert(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel input) {
        return input.toActor();
    }
}
