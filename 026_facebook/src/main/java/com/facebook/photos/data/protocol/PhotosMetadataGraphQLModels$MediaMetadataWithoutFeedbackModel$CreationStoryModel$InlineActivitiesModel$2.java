/*
 * Guava Function for the reverse mapping, from GraphQLInlineActivity to InlineActivityInfoModel.
 * InlineActivitiesModel.fromGraphQLConnection applies it through Iterables.transform. It keeps no
 * state, so one instance could serve any number of conversions.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLInlineActivity;
import com.google.common.base.Function;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$2 implements Function<GraphQLInlineActivity, PhotosMetadataGraphQLModels$InlineActivityInfoModel> {
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$2() {
    }

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel toInlineActivityInfoModel(GraphQLInlineActivity edge) {
        return PhotosMetadataGraphQLModels$InlineActivityInfoModel.fromGraphQLInlineActivity(edge);
    }

    @Override // com.google.common.base.Function
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel apply(GraphQLInlineActivity edge) {
        return toInlineActivityInfoModel(edge);
    }
}
