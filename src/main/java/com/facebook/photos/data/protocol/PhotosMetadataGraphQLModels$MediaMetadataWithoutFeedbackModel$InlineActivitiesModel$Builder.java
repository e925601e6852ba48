/*
 * Builds an inline activities model from one list of activity info nodes, set through a chained
 * setter.
 */
package com.facebook.photos.data.protocol;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$Builder {
    public ImmutableList<PhotosMetadataGraphQLModels$InlineActivityInfoModel> nodes;


    /**
     * Stores the list reference as given; null is accepted and kept as null.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$Builder setNodes(ImmutableList<PhotosMetadataGraphQLModels$InlineActivityInfoModel> nodes) {
        this.nodes = nodes;
        return this;
    }

    /**
     * If setNodes was never called, nodes is still null when this builder is passed on.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel build() {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel(this);
    }
}
