/*
 * Guava Function that turns each InlineActivityInfoModel node into a GraphQLInlineActivity by
 * calling the node's own converter. InlineActivitiesModel.toGraphQLConnection passes it to
 * Iterables.transform.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLInlineActivity;
import com.google.common.base.Function;

class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$1 implements Function<PhotosMetadataGraphQLModels$InlineActivityInfoModel, GraphQLInlineActivity> {
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel owner;

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$1(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel inlineActivitiesModel) {
        this.owner = inlineActivitiesModel;
    }

    public GraphQLInlineActivity toInlineActivity(PhotosMetadataGraphQLModels$InlineActivityInfoModel edge) {
        // A null node in the list would throw NullPointerException here, because the method is
        // called on the element.
        return edge.toGraphQLInlineActivity();
    }

    @Override // com.google.common.base.Function
    public GraphQLInlineActivity apply(PhotosMetadataGraphQLModels$InlineActivityInfoModel edge) {
        return toInlineActivity(edge);
    }
}
