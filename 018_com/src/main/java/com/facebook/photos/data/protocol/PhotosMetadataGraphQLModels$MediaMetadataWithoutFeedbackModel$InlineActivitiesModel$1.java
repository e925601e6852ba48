/*
 * A Function that turns each InlineActivityInfoModel into a GraphQLInlineActivity by calling its
 * toGraphQLInlineActivity. InlineActivitiesModel passes it to Iterables.transform when it builds a
 * GraphQLInlineActivitiesConnection, and it keeps a reference to the model that created it.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLInlineActivity;
import com.google.common.base.Function;

class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$1
        implements Function<PhotosMetadataGraphQLModels$InlineActivityInfoModel, GraphQLInlineActivity> {
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel model;

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$1(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel model) {
        this.model = model;
    }

    @Override
    public GraphQLInlineActivity apply(PhotosMetadataGraphQLModels$InlineActivityInfoModel input) {
        // Only forwards to convert, so both give the same result. A null input throws
        // NullPointerException at the method call.
        return convert(input);
    }

    public GraphQLInlineActivity convert(PhotosMetadataGraphQLModels$InlineActivityInfoModel input) {
        return input.toGraphQLInlineActivity();
    }
}
